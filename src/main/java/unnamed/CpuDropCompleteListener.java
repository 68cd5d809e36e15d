/*
 * When the cooling animation ends, opens the result screen reporting a small random temperature
 * drop and closes the animation screen.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import java.util.Random;

import kiwi.myapplication.R;
import kiwi.myapplication.core.activity.CompleteActivity;
import kiwi.myapplication.core.activity.CpuCoolerAnimActivity;

public class CpuDropCompleteListener extends AnimatorListenerAdapter {

    private final CpuCoolerAnimActivity activity;

    public CpuDropCompleteListener(CpuCoolerAnimActivity activity) {

        this.activity = activity;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        super.onAnimationEnd(animation);

        // Skipped when the activity is already finishing, such as after the back button, so no
        // result screen is opened for a closed screen.
        if (!activity.isFinishing()) {

            Random random = new Random();
            // nextInt(3) yields 0 to 2, so the reported drop is 3, 4 or 5, joined to the
            // temperature symbol string.
            int temp = random.nextInt(3) + 3;
            EventTracker.getInstance().trackEvent(AppContextHolder.getContext(), activity.pageName, "AD_RESULT_CREATE_FROM_CPU");
            CompleteActivity.start(activity, 4,
                    activity.getString(R.string.safe_head_cpu_dropped) + " " + temp + activity.getString(R.string.temp_symbol),
                    activity.getString(R.string.safe_head_cpu_desc));
            activity.finish();
        }
    }
}
