/*
 * Turns the counter ticks of the booster animation into progress updates that count down toward
 * the current percent.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;

import kiwi.myapplication.core.activity.PhoneBoosterAnimActivity;

public class PhoneBoosterAnimHandler extends Handler {

    final PhoneBoosterAnimActivity activity;

    public PhoneBoosterAnimHandler(PhoneBoosterAnimActivity activity){

        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);

        switch (msg.what) {
            case 102:
                // Ticks past getMaxCount are dropped. The value shown is percent + (max − arg1).
                // With percent 20 and max 10, arg1 1 shows 29, and arg1 10 shows 20.
                if (msg.arg1 <= PhoneBoosterAnimActivity.getMaxCount(activity)) {
                    activity.updateProgress(PhoneBoosterAnimActivity.getCurrentPercent(activity) + (PhoneBoosterAnimActivity.getMaxCount(activity) - msg.arg1));
                }
                break;
        }
    }
}
