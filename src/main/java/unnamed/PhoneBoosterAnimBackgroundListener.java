/*
 * When the animator it is attached to ends, sets the phone-booster animation screen's background
 * to the shape_base_vertical_bg drawable, so the change waits for the animation to finish.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import kiwi.myapplication.R;
import kiwi.myapplication.core.activity.PhoneBoosterAnimActivity;

public class PhoneBoosterAnimBackgroundListener extends AnimatorListenerAdapter {

    final PhoneBoosterAnimActivity activity;

    public PhoneBoosterAnimBackgroundListener(PhoneBoosterAnimActivity activity){

        this.activity = activity;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        super.onAnimationEnd(animation);

        PhoneBoosterAnimActivity.getBackgroundView(activity).setBackground(activity.getResources().getDrawable(R.drawable.shape_base_vertical_bg));
    }
}
