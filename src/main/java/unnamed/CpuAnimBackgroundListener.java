/*
 * Swaps the animation screen's background to the base gradient drawable once the animation it is
 * attached to ends.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import kiwi.myapplication.R;
import kiwi.myapplication.core.activity.CpuCoolerAnimActivity;

public class CpuAnimBackgroundListener extends AnimatorListenerAdapter {

    private final CpuCoolerAnimActivity activity;

    public CpuAnimBackgroundListener(CpuCoolerAnimActivity activity) {

        this.activity = activity;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        super.onAnimationEnd(animation);
        // Runs only from onAnimationEnd, so the previous background stays in place for the whole
        // animation.
        CpuCoolerAnimActivity.getBackgroundLayout(activity).setBackground(activity.getResources().getDrawable(R.drawable.shape_base_vertical_bg));
    }
}
