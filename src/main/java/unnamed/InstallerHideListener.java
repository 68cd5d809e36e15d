package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

import kiwi.myapplication.core.activity.InstallerActivity;

/**
 * The scan views are made INVISIBLE, not GONE, so they keep their layout space and the result
 * views do not shift.
 */
public class InstallerHideListener extends AnimatorListenerAdapter {

    private final InstallerActivity activity;

    public InstallerHideListener(InstallerActivity activity) {

        this.activity = activity;
    }

    @Override
    public void onAnimationEnd(Animator animation) {

        super.onAnimationEnd(animation);

        animation.cancel();
        InstallerActivity.getScanAnimation(activity).stop();
        InstallerActivity.getScanLayout(activity).setVisibility(View.INVISIBLE);
        InstallerActivity.getScanText(activity).setVisibility(View.INVISIBLE);
    }
}
