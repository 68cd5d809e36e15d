/*
 * Moves the rising view up and fades the cooler image on each frame of an integer animator.
 */
package unnamed;

import android.animation.ValueAnimator;

import kiwi.myapplication.core.activity.CpuCoolerActivity;

public class CpuAnimatorUpdateListener implements ValueAnimator.AnimatorUpdateListener {

    private final CpuCoolerActivity activity;

    public CpuAnimatorUpdateListener(CpuCoolerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        int progress = ((Integer) animation.getAnimatedValue()).intValue();
        int offset = DensityUtil.dpToPx(AppContextHolder.getContext(), 100.0F);
        // The divisions treat 10000 as full progress: at 5000 the view rises half of 100dp and
        // alpha is 1 - 4000/10000 = 0.6, and at 10000 alpha reaches 0.2.
        CpuCoolerActivity.getRisingView(activity).setTranslationY(-(offset * progress / 10000));
        CpuCoolerActivity.getCoolerImage(activity).setAlpha(1.0F - (float) (progress * 0.8D) / 10000.0F);
    }
}
