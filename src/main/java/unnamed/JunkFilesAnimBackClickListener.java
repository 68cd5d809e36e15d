/*
 * Handles the back button on the junk-files animation screen by logging the tap and then closing
 * the screen.
 */
package unnamed;

import android.view.View;

import kiwi.myapplication.core.activity.JunkFilesAnimActivity;
import kiwi.myapplication.core.activity.core.MainCoreActivity;

public class JunkFilesAnimBackClickListener implements View.OnClickListener {

    final JunkFilesAnimActivity activity;

    public JunkFilesAnimBackClickListener(JunkFilesAnimActivity activity){

        this.activity = activity;
    }

    @Override
    public void onClick(View v) {

        EventTracker.getInstance().trackEvent(activity, activity.pageName, "JUNK_FILE_TRANSITIONANIMATOR_BACK_BUTTON");

        // With at most one entry in the task stack, the main screen is started before finishing,
        // so closing does not leave the task with no screen.
        if (activity.getTaskStack().size() <= 1) {
            MainCoreActivity.returnToMain(activity);
        }
        activity.finish();

    }
}
