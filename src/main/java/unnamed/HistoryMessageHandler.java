/*
 * Runs the history screen's timed intro on the handler's thread. Message 1 advances progress while
 * it runs. Messages 2 to 6 each reveal one icon and start its animation, 7 reveals the last icon
 * and 8 marks the sequence finished. Any other code is ignored.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;
import android.view.View;

import com.android.notificationlibrary.HistoryActivity;

public class HistoryMessageHandler extends Handler {

    final HistoryActivity activity;

    /**
     * Uses the default Handler constructor, so the handler is tied to the Looper of the thread
     * that creates it.
     */
    public HistoryMessageHandler(HistoryActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case 1:
                // Ticks that arrive after progress has stopped are dropped, so the sender can keep
                // posting them.
                if (HistoryActivity.isProgressRunning(activity)) {
                    HistoryActivity.updateProgress(activity);
                }
                break;
            case 2:
                HistoryActivity.getFirstIcon(activity).setVisibility(View.VISIBLE);
                // The first icon uses its own animation with 1500. Icons two to five share
                // startIconAnimation with 200, 100, 500 and 500.
                HistoryActivity.startFirstAnimation(activity, HistoryActivity.getFirstIcon(activity), 1500);
                break;
            case 3:
                HistoryActivity.getSecondIcon(activity).setVisibility(View.VISIBLE);
                HistoryActivity.startIconAnimation(activity, HistoryActivity.getSecondIcon(activity), 200);
                break;
            case 4:
                HistoryActivity.getThirdIcon(activity).setVisibility(View.VISIBLE);
                HistoryActivity.startIconAnimation(activity, HistoryActivity.getThirdIcon(activity), 100);
                break;
            case 5:
                HistoryActivity.getFourthIcon(activity).setVisibility(View.VISIBLE);
                HistoryActivity.startIconAnimation(activity, HistoryActivity.getFourthIcon(activity), 500);
                break;
            case 6:
                HistoryActivity.getFifthIcon(activity).setVisibility(View.VISIBLE);
                HistoryActivity.startIconAnimation(activity, HistoryActivity.getFifthIcon(activity), 500);
                break;
            case 7:
                HistoryActivity.getSixthIcon(activity).setVisibility(View.VISIBLE);
                break;
            case 8:
                HistoryActivity.setAnimationFinished(activity, true);
                break;
        }
    }

}
