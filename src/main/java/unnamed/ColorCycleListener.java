package unnamed;

import android.animation.Animator;

import fr.castorflex.android.circularprogressbar.CircularProgressDrawable;

/**
 * On a completed run, advances to the next palette color, applies it, and starts the following
 * animator.
 */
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
    // Skipped after a cancel, because Android delivers onAnimationEnd after onAnimationCancel as
    // well.
    if (!this.cancelled)
    {
      CircularProgressDrawable.j(this.drawable);
      // The index wraps: with 3 colors, index 2 goes to 0. An empty array makes this modulo throw
      // ArithmeticException.
      CircularProgressDrawable.a(this.drawable, (1 + CircularProgressDrawable.h(this.drawable)) % CircularProgressDrawable.f(this.drawable).length);
      CircularProgressDrawable.b(this.drawable, CircularProgressDrawable.f(this.drawable)[CircularProgressDrawable.h(this.drawable)]);
      CircularProgressDrawable.i(this.drawable).setColor(CircularProgressDrawable.g(this.drawable));
      CircularProgressDrawable.k(this.drawable).start();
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
