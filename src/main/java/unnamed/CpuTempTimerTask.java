/*
 * Timer task that advances the cooling progress: each run increments the activity's tick count and
 * posts it to the activity's handler, and the thirtieth tick opens the result screen.
 */
package unnamed;

import android.os.Message;

import java.util.TimerTask;

import kiwi.myapplication.R;
import kiwi.myapplication.core.activity.CompleteActivity;
import kiwi.myapplication.core.activity.CpuCoolerActivity;

public class CpuTempTimerTask extends TimerTask {

    private final CpuCoolerActivity activity;

    public CpuTempTimerTask(CpuCoolerActivity activity) {

        this.activity = activity;
    }

    @Override
    public void run() {
        CpuCoolerActivity.setTickCount(activity, CpuCoolerActivity.getTickCount(activity) + 1);

        // The timer runs off the main thread, so view updates go through the handler instead of
        // happening here.
        Message message = new Message();
        message.what = 101;
        message.arg1 = CpuCoolerActivity.getTickCount(activity);

        CpuCoolerActivity.getHandler(activity).sendMessage(message);

        // Only the exact thirtieth tick triggers, and not while the activity is already finishing.
        if (CpuCoolerActivity.getTickCount(activity) == 30) {
            if (!activity.isFinishing()) {
                EventTracker.getInstance().trackEvent(AppContextHolder.getContext(), activity.pageName, "AD_RESULT_CREATE_FROM_CPU");
                CompleteActivity.start(activity, 4,
                        activity.getString(R.string.safe_head_cpu_temp), "");
                activity.finish();
            }
        }
    }
}
