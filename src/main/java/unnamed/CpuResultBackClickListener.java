/*
 * Back-button handler for the CPU cooling result screen: logs a tracking event and finishes the
 * activity.
 */
package unnamed;

import android.view.View;

import kiwi.myapplication.core.activity.CpuCoolerCompleteActivity;
import kiwi.myapplication.core.activity.core.MainCoreActivity;

public class CpuResultBackClickListener implements View.OnClickListener {

    private final CpuCoolerCompleteActivity activity;

    public CpuResultBackClickListener(CpuCoolerCompleteActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {

        EventTracker.getInstance().trackEvent(activity, activity.pageName, "CPU_RESULT_BACK_BUTTON");

        // When this is the only activity on the stack, the main screen is started first so
        // finishing leaves something to return to.
        if (activity.getActivityStack().getCount() <= 1) {

            MainCoreActivity.start(activity);
        }

        activity.finish();
    }
}
