package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import kiwi.myapplication.core.activity.InstallerActivity;

/**
 * 4 is View.INVISIBLE, so the hidden scan views keep their layout space and the result views do
 * not shift.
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
        InstallerActivity.getScanLayout(activity).setVisibility(4);
        InstallerActivity.getScanText(activity).setVisibility(4);
    }
}
