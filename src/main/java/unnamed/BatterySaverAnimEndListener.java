/*
 * Passes the end of an animation on to BatterySaverActivity.onAnimationFinished and ignores start,
 * repeat and cancel.
 */
package unnamed;

import android.animation.Animator;

import kiwi.myapplication.core.activity.BatterySaverActivity;

public class BatterySaverAnimEndListener implements Animator.AnimatorListener
{
  final BatterySaverActivity activity;
  
  public BatterySaverAnimEndListener(BatterySaverActivity activity)
  {
    this.activity = activity;
  }
  
  @Override
  public void onAnimationCancel(Animator animator) {}
  
  @Override
  public void onAnimationEnd(Animator animator)
  {
    // This also runs after a cancel, because Animator calls onAnimationEnd after onAnimationCancel
    // and this listener keeps no cancel flag.
    this.activity.onAnimationFinished();
  }
  
  @Override
  public void onAnimationRepeat(Animator animator) {}
  
  @Override
  public void onAnimationStart(Animator animator) {}
}
