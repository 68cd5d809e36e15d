/*
 * Back-button handler for the feedback screen; unlike the CPU screens it logs no tracking event.
 */
package unnamed;

import android.view.View;

import kiwi.myapplication.core.activity.FeedbackActivity;
import kiwi.myapplication.core.activity.core.MainCoreActivity;

public class FeedbackBackClickListener implements View.OnClickListener {

    private final FeedbackActivity activity;

    public FeedbackBackClickListener(FeedbackActivity activity) {

        this.activity = activity;
    }

    @Override
    public void onClick(View v) {

        // Starts the main screen first when this is the last activity on the stack.
        if (activity.getActivityStack().getCount() <= 1) {
            MainCoreActivity.start(activity);
        }
        activity.finish();
    }
}
