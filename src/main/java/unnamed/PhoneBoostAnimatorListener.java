/*
 * Tells the phone-boost activity that boosting is done when the animation ends. The start, repeat
 * and cancel callbacks do nothing.
 */
package unnamed;

import android.animation.Animator;

import kiwi.myapplication.core.activity.PhoneBoostActivity;

public class PhoneBoostAnimatorListener implements Animator.AnimatorListener {

    final PhoneBoostActivity activity;

    public PhoneBoostAnimatorListener(PhoneBoostActivity activity){

        this.activity = activity;
    }

    @Override
    public void onAnimationEnd(Animator animation) {

        //boost finished
        activity.onBoostFinished();
    }

    /**
     * Cancel needs no handling here, because Animator.cancel also calls onAnimationEnd, which
     * still reaches onBoostFinished.
     */
    @Override
    public void onAnimationCancel(Animator animation) {

    }

    @Override
    public void onAnimationRepeat(Animator animation) {

    }

    @Override
    public void onAnimationStart(Animator animation) {

    }
}
