/*
 * Closes the history screen on click by finishing the activity passed in, and does nothing else.
 */
package unnamed;

import android.view.View;

import com.android.notificationlibrary.HistoryActivity;

public class CloseHistoryListener implements View.OnClickListener {

    final HistoryActivity activity;

    public CloseHistoryListener(HistoryActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.finish();
    }

}
