/*
 * Animator listener that, when its animation ends, shows the cooler screen's rising view and
 * starts cooling; start, repeat and cancel are ignored.
 */
package unnamed;

import android.animation.Animator;
import android.view.View;

import kiwi.myapplication.core.activity.CpuCoolerActivity;

public class CpuAnimatorListener implements Animator.AnimatorListener {

    private final CpuCoolerActivity activity;

    public CpuAnimatorListener(CpuCoolerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAnimationCancel(Animator animation) {
    }

    @Override
    public void onAnimationRepeat(Animator animation) {
    }

    @Override
    public void onAnimationStart(Animator animation) {
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        // Android also calls onAnimationEnd after a cancel, so a cancelled animation still
        // triggers cooling.
        CpuCoolerActivity.getRisingView(activity).setVisibility(View.VISIBLE);
        activity.startCooling();
    }
}
