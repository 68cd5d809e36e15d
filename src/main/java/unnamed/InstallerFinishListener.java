/*
 * Hands control back to the installer screen through its onAnimationFinished hook once the
 * attached animation ends.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import kiwi.myapplication.core.activity.InstallerActivity;

public class InstallerFinishListener extends AnimatorListenerAdapter {

    private final InstallerActivity activity;

    public InstallerFinishListener(InstallerActivity activity) {

        this.activity = activity;
    }

    @Override
    public void onAnimationEnd(Animator animation) {

        super.onAnimationEnd(animation);
        // Also fires after a cancel, since Android ends cancelled animators.
        InstallerActivity.onAnimationFinished(activity);
    }
}
