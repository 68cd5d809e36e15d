/*
 * Starts an enter transition. It reads the view attributes carried in the launching intent, finds
 * each matching view in the activity and registers a pre-draw listener that animates the view from
 * its recorded bounds. Every view shares the same duration, interpolator and listener, so the
 * listener can fire once per animated view.
 */
package unnamed;

import android.animation.Animator;
import android.animation.TimeInterpolator;
import android.app.Activity;
import android.view.View;

import com.android.notificationlibrary.EasyTransitionOptions;

import java.util.ArrayList;

public class EasyTransition {

    public static void startEnterTransition(Activity activity
            , long duration, TimeInterpolator interpolator, Animator.AnimatorListener listener) {
        ArrayList<EasyTransitionOptions.ViewAttrs> viewAttrs = activity.getIntent()
                .getParcelableArrayListExtra("easy_transition_options");
        applyToViews(activity, viewAttrs, duration, interpolator, listener);
    }

    private static void applyToViews(Activity activity, ArrayList<EasyTransitionOptions.ViewAttrs> viewAttrs
            , long duration, TimeInterpolator interpolator, Animator.AnimatorListener listener) {
        // With no extra, or an empty list, nothing animates and the listener is never called.
        if (viewAttrs == null || viewAttrs.size() == 0) {
            return;
        }

        for (EasyTransitionOptions.ViewAttrs attrs : viewAttrs) {
            final View view = activity.findViewById(attrs.id);
            // Attributes whose id has no view in this layout are skipped rather than failing.
            if (view == null) {
                continue;
            }

            view.getViewTreeObserver().addOnPreDrawListener(
                    new EnterPreDrawListener(view, attrs, duration, interpolator, listener));
        }
    }

}
