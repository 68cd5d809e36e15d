/*
 * Once an animation ends, tints the cooler screen's background by the activity's temperature
 * reading, using one of two warning gradients.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import kiwi.myapplication.R;
import kiwi.myapplication.core.activity.CpuCoolerActivity;

public class CpuRiskBackgroundListener extends AnimatorListenerAdapter {

    private final CpuCoolerActivity activity;

    public CpuRiskBackgroundListener(CpuCoolerActivity activity) {

        this.activity = activity;
    }

    @Override
    public void onAnimationEnd(Animator animator) {
        super.onAnimationEnd(animator);
        // Checked from highest down: 50 or more picks danger, 40 to 49 picks risk, and below 40
        // the background is left unchanged; for example 45 fails the first test and matches the
        // second.
        if (CpuCoolerActivity.getTemperature(activity) >= 50) {
            CpuCoolerActivity.getBackgroundLayout(activity).setBackground(activity.getResources()
                    .getDrawable(R.drawable.shape_danger_vertical_bg));
        } else if (CpuCoolerActivity.getTemperature(activity) >= 40) {
            CpuCoolerActivity.getBackgroundLayout(activity).setBackground(activity.getResources()
                    .getDrawable(R.drawable.shape_risk_vertical_bg));
        }
    }
}
