/*
 * Back-button handler for the CPU cooling animation screen: logs a tracking event, then finishes
 * the activity.
 */
package unnamed;

import android.view.View;

import kiwi.myapplication.core.activity.CpuCoolerAnimActivity;
import kiwi.myapplication.core.activity.core.MainCoreActivity;

public class CpuAnimBackClickListener implements View.OnClickListener {

    private final CpuCoolerAnimActivity activity;

    public CpuAnimBackClickListener(CpuCoolerAnimActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {

        EventTracker.getInstance().trackEvent(activity, activity.pageName, "CPU_TRANSITION_BACK_BUTTON");

        // A count of one or less means finishing would leave no screen behind, so the main screen
        // is started first.
        if (activity.getActivityStack().getCount() <= 1) {

            MainCoreActivity.start(activity);
        }

        activity.finish();
    }
}
