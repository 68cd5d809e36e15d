/*
 * Reveals the installer result views once the animation attached to it ends.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

import kiwi.myapplication.core.activity.InstallerActivity;

public class InstallerShowListener extends AnimatorListenerAdapter {

    private final InstallerActivity activity;

    public InstallerShowListener(InstallerActivity activity) {

        this.activity = activity;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        super.onAnimationEnd(animation);
        // Layout and text are shown together only after the animation finishes, so neither appears
        // mid-transition.
        InstallerActivity.getResultLayout(activity).setVisibility(View.VISIBLE);
        InstallerActivity.getResultText(activity).setVisibility(View.VISIBLE);
    }
}
