/*
 * When the animator it is attached to ends, sets the junk-files screen's background to the
 * shape_main_risk_bg drawable, so the background changes only after the animation finishes.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import kiwi.myapplication.R;
import kiwi.myapplication.core.activity.JunkFilesNewActivity;

public class JunkFilesNewBackgroundListener extends AnimatorListenerAdapter {

    final JunkFilesNewActivity activity;

    public JunkFilesNewBackgroundListener(JunkFilesNewActivity activity){

        this.activity = activity;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        super.onAnimationEnd(animation);

        JunkFilesNewActivity.getBackgroundView(activity).setBackground(activity.getResources().getDrawable(R.drawable.shape_main_risk_bg));
    }
}
