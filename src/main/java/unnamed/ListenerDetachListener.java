package unnamed;

import android.animation.Animator;

import fr.castorflex.android.circularprogressbar.CircularProgressDrawable;

public class ListenerDetachListener implements Animator.AnimatorListener
{
  final CircularProgressDrawable drawable;
  
  public ListenerDetachListener(CircularProgressDrawable drawable)
  {
    this.drawable = drawable;
  }
  
  @Override
  public void onAnimationCancel(Animator animator) {}
  
  @Override
  public void onAnimationEnd(Animator animator)
  {
    // One-shot: removes itself from the end animator, so later runs of that animator do
    // not call back here.
    CircularProgressDrawable.getEndAnimator(this.drawable).removeListener(this);
    // Also reached after a cancel, since cancel ends the animation. The callback is invoked only
    // when one is set.
    if (CircularProgressDrawable.getOnEndListener(this.drawable) != null) {
      CircularProgressDrawable.getOnEndListener(this.drawable).onEnd(this.drawable);
    }
  }
  
  @Override
  public void onAnimationRepeat(Animator animator) {}
  
  @Override
  public void onAnimationStart(Animator animator) {}
}
