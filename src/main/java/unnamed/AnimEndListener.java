/*
 * Connects the scan animation to its result screen. When the animation ends, it is cancelled and
 * the owning ScanAnimFragment's showResult runs.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

class AnimEndListener extends AnimatorListenerAdapter {
    final ScanAnimFragment fragment;

    AnimEndListener(ScanAnimFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        super.onAnimationEnd(animation);
        animation.cancel();

        fragment.showResult();
    }
}
