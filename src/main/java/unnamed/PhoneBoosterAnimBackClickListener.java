/*
 * Back button of the phone-booster animation screen: logs the tap, opens the main screen if
 * needed, and finishes.
 */
package unnamed;

import android.view.View;

import kiwi.myapplication.core.activity.PhoneBoosterAnimActivity;
import kiwi.myapplication.core.activity.core.MainCoreActivity;

public class PhoneBoosterAnimBackClickListener implements View.OnClickListener {

    final PhoneBoosterAnimActivity activity;

    public PhoneBoosterAnimBackClickListener(PhoneBoosterAnimActivity activity){

        this.activity = activity;
    }

    @Override
    public void onClick(View v) {

        EventTracker.getInstance().trackEvent(activity, activity.pageName, "PHONEBOOSTER_TRANSITION_BACK_BUTTON");

        // With at most one entry in the task stack, the main screen is started first, so finishing
        // does not leave the task empty.
        if (activity.getTaskStack().size() <= 1) {
            MainCoreActivity.returnToMain(activity);
        }
        activity.finish();
    }
}
