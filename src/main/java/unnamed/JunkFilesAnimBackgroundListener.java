/*
 * Once the animator it is attached to ends, replaces the junk-files animation screen's background
 * with the shape_base_vertical_bg drawable, so the new background appears only after the animation
 * has run.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import kiwi.myapplication.R;
import kiwi.myapplication.core.activity.JunkFilesAnimActivity;

public class JunkFilesAnimBackgroundListener extends AnimatorListenerAdapter {

    final JunkFilesAnimActivity activity;

    public JunkFilesAnimBackgroundListener(JunkFilesAnimActivity activity){
        this.activity = activity;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        super.onAnimationEnd(animation);

        JunkFilesAnimActivity.getBackgroundView(activity).setBackground(activity.getResources().getDrawable(R.drawable.shape_base_vertical_bg));
    }
}
