/*
 * When the junk-files animation ends, logs a result event, opens the completion screen with type 5
 * and a title made from the junk size text, and then closes this screen.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import kiwi.myapplication.R;
import kiwi.myapplication.core.activity.CompleteActivity;
import kiwi.myapplication.core.activity.JunkFilesAnimActivity;

public class JunkFilesAnimEndListener extends AnimatorListenerAdapter {

    final JunkFilesAnimActivity activity;

    public JunkFilesAnimEndListener(JunkFilesAnimActivity activity){

        this.activity = activity;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        super.onAnimationEnd(animation);
        // A screen that is already finishing, for example after its back button was tapped, does
        // not open the completion screen.
        if (!activity.isFinishing()) {

            EventTracker.getInstance().trackEvent(AppContextHolder.getContext(), activity.pageName, "AD_RESULT_CREATE_FROM_JUNK");
            // The title joins the size text and the clean label with one space, and the last
            // argument is an empty string.
            CompleteActivity.start(activity, 5,
                    JunkFilesAnimActivity.getJunkSizeText() + " " + activity.getString(R.string.safe_head_clean), "");
            activity.finish();
        }
    }
}
