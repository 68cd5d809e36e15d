/*
 * Back-button handler for the CPU cooler screen: records a tracking event and closes the activity.
 */
package unnamed;

import android.view.View;

import kiwi.myapplication.core.activity.CpuCoolerActivity;
import kiwi.myapplication.core.activity.core.MainCoreActivity;

public class CpuBackClickListener implements View.OnClickListener {

    private final CpuCoolerActivity activity;

    public CpuBackClickListener(CpuCoolerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {

        EventTracker.getInstance().trackEvent(activity, activity.pageName, "CPU_BACK_BUTTON");

        // With one or no activities on the stack, the main screen is launched so finishing does
        // not leave the app without a screen.
        if (activity.getActivityStack().getCount() <= 1) {

            MainCoreActivity.start(activity);
        }

        activity.finish();
    }
}
