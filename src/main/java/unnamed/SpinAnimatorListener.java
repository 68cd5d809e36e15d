/*
 * Watches one sweep animation of a circular progress drawable. On start it clears its cancelled
 * flag and turns on appearing mode. On a normal end it marks the first sweep as done, switches to
 * disappearing and starts the sweep-disappearing animator; ColorCycleListener is the one that
 * starts the appearing animator.
 */
package unnamed;

import android.animation.Animator;

import fr.castorflex.android.circularprogressbar.CircularProgressDrawable;

public class SpinAnimatorListener implements Animator.AnimatorListener
{
  final CircularProgressDrawable drawable;
  boolean cancelled;

  public SpinAnimatorListener(CircularProgressDrawable drawable)
  {
    this.drawable = drawable;
    this.cancelled = false;
  }
  
  @Override
  public void onAnimationCancel(Animator animator)
  {
    this.cancelled = true;
  }
  
  @Override
  public void onAnimationEnd(Animator animator)
  {
    // A cancel also leads to onAnimationEnd, so this flag stops a cancelled run from starting the
    // disappearing sweep.
    if (!this.cancelled)
    {
      CircularProgressDrawable.setFirstSweepAnimation(this.drawable, false);
      CircularProgressDrawable.setDisappearing(this.drawable);
      CircularProgressDrawable.getSweepDisappearingAnimator(this.drawable).start();
    }
  }
  
  @Override
  public void onAnimationRepeat(Animator animator) {}
  
  @Override
  public void onAnimationStart(Animator animator)
  {
    this.cancelled = false;
    CircularProgressDrawable.setModeAppearing(this.drawable, true);
  }
}
