/*
 * Moves a circular progress drawable to its next color between sweeps. When the watched animator
 * ends normally, it advances to the next palette color, sets that color on the paint and starts
 * the sweep-appearing animator. A cancelled flag, cleared on each start, stops a cancelled run
 * from advancing.
 */
package unnamed;

import android.animation.Animator;

import fr.castorflex.android.circularprogressbar.CircularProgressDrawable;

public class ColorCycleListener implements Animator.AnimatorListener
{
  final CircularProgressDrawable drawable;
  boolean cancelled;
  
  public ColorCycleListener(CircularProgressDrawable drawable)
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
    // Animator calls onAnimationEnd after onAnimationCancel as well, so this flag is what tells a
    // real finish apart from a cancel.
    if (!this.cancelled)
    {
      CircularProgressDrawable.setAppearing(this.drawable);
      // The index wraps around with modulo, so with 3 colors index 2 becomes 0.
      CircularProgressDrawable.setCurrentIndexColor(this.drawable, (1 + CircularProgressDrawable.getCurrentIndexColor(this.drawable)) % CircularProgressDrawable.getColors(this.drawable).length);
      CircularProgressDrawable.setCurrentColor(this.drawable, CircularProgressDrawable.getColors(this.drawable)[CircularProgressDrawable.getCurrentIndexColor(this.drawable)]);
      CircularProgressDrawable.getPaint(this.drawable).setColor(CircularProgressDrawable.getCurrentColor(this.drawable));
      CircularProgressDrawable.getSweepAppearingAnimator(this.drawable).start();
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
