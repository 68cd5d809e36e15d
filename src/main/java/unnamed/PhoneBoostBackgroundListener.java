/*
 * When the animator it is attached to ends, sets the phone-boost screen's background to the
 * shape_danger_vertical_bg drawable, so the change waits for the animation to finish.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import kiwi.myapplication.R;
import kiwi.myapplication.core.activity.PhoneBoostActivity;

public class PhoneBoostBackgroundListener extends AnimatorListenerAdapter {

    final PhoneBoostActivity activity;

    public PhoneBoostBackgroundListener(PhoneBoostActivity activity){
        this.activity = activity;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        super.onAnimationEnd(animation);

        PhoneBoostActivity.getBackgroundView(activity).setBackground(activity.getResources().getDrawable(R.drawable.shape_danger_vertical_bg));
    }
}
