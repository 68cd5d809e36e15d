/*
 * Plays one view's enter animation on its first pre-draw pass, once layout has given the view a
 * size and a screen position. It moves and scales the view to the recorded start bounds, then
 * animates it back to its laid-out place.
 */
package unnamed;

import android.animation.Animator;
import android.animation.TimeInterpolator;
import android.view.View;
import android.view.ViewTreeObserver;

import com.android.notificationlibrary.EasyTransitionOptions;

final class EnterPreDrawListener implements ViewTreeObserver.OnPreDrawListener {

    final View view;
    final EasyTransitionOptions.ViewAttrs attrs;
    final long duration;
    final TimeInterpolator interpolator;
    final Animator.AnimatorListener listener;

    EnterPreDrawListener(View view, EasyTransitionOptions.ViewAttrs attrs
            , long duration, TimeInterpolator interpolator, Animator.AnimatorListener listener) {
        this.view = view;
        this.attrs = attrs;
        this.duration = duration;
        this.interpolator = interpolator;
        this.listener = listener;
    }

    @Override
    public boolean onPreDraw() {
        // Removed first so the setup runs only once and not on every later frame.
        view.getViewTreeObserver().removeOnPreDrawListener(this);
        int[] loc = new int[2];
        view.getLocationOnScreen(loc);

        // A top-left pivot keeps the scaled view's corner on the translated start point.
        view.setPivotX(0f);
        view.setPivotY(0f);
        view.setScaleX(attrs.width / view.getWidth());
        view.setScaleY(attrs.height / view.getHeight());
        // Each offset is the start point minus the current screen position: a recorded start of
        // (20,50) with the view at (100,300) gives a translation of (-80,-250).
        view.setTranslationX(attrs.startX - loc[0]);
        view.setTranslationY(attrs.startY - loc[1]);

        view.animate()
                .scaleX(1f)
                .scaleY(1f)
                .translationX(0f)
                .translationY(0f)
                .setDuration(duration)
                .setInterpolator(interpolator)
                .setListener(listener);
        // Returning true lets this frame draw in the start state.
        return true;
    }

}
