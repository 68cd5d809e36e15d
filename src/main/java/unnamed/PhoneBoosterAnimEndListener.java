/*
 * When the booster animation ends, logs a result event, opens the completion screen with type 3,
 * and closes this screen.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import kiwi.myapplication.R;
import kiwi.myapplication.core.activity.CompleteActivity;
import kiwi.myapplication.core.activity.PhoneBoosterAnimActivity;

public class PhoneBoosterAnimEndListener extends AnimatorListenerAdapter {

    final PhoneBoosterAnimActivity activity;

    public PhoneBoosterAnimEndListener(PhoneBoosterAnimActivity activity){

        this.activity = activity;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        super.onAnimationEnd(animation);
        // A screen that is already finishing, for example after its back button was tapped, does
        // not open the completion screen.
        if (!activity.isFinishing()) {

            EventTracker.getInstance().trackEvent(AppContextHolder.getContext(), activity.pageName, "AD_RESULT_CREATE_FROM_BOOST");

            // The title is the booster title string directly followed by the percent and "%", so
            // percent 20 ends in "20%". The description is the result text, a space, and the
            // booster description string.
            CompleteActivity.start(activity, 3,
                    activity.getString(R.string.safe_head_booster_title) + PhoneBoosterAnimActivity.getCurrentPercent(activity) + "%",
                    PhoneBoosterAnimActivity.getResultDesc() + " " + activity.getString(R.string.safe_head_booster_desc));
            activity.finish();
        }
    }
}
