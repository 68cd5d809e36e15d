/*
 * When the watched animation ends, sets the drawable's end ratio back to 1 and stops the drawable,
 * unless the run was cancelled.
 */
package unnamed;

import android.animation.Animator;

import fr.castorflex.android.circularprogressbar.CircularProgressDrawable;

public class StopOnEndListener implements Animator.AnimatorListener
{
  final CircularProgressDrawable drawable;
  private boolean cancelled;
  
  public StopOnEndListener(CircularProgressDrawable drawable)
  {
    this.drawable = drawable;
  }
  
  @Override
  public void onAnimationCancel(Animator animator)
  {
    this.cancelled = true;
  }
  
  @Override
  public void onAnimationEnd(Animator animator)
  {
    // The ratio is reset even after a cancel, which restores the value that FadeUpdateListener
    // lowers toward 0.
    CircularProgressDrawable.setEndRatio(this.drawable, 1.0F);
    // The cancelled flag is cleared in onAnimationStart, so only a cancel during the current run
    // skips stop().
    if (!this.cancelled) {
      this.drawable.stop();
    }
  }
  
  @Override
  public void onAnimationRepeat(Animator animator) {}
  
  @Override
  public void onAnimationStart(Animator animator)
  {
    this.cancelled = false;
  }
}
