/*
 * Adapts the animator end callback into a call to AdActivity.onExitAnimationEnd for the activity
 * given at construction; every other animator event is ignored.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import com.android.notificationlibrary.AdActivity;

public class AnimationEndListener extends AnimatorListenerAdapter {

    final AdActivity activity;

    public AnimationEndListener(AdActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        AdActivity.onExitAnimationEnd(activity);
    }

}
