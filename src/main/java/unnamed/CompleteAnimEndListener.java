/*
 * Chains the result screen's animations. When one animation ends, it is cancelled and
 * CompleteActivity.playNextAnimation starts the next step.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import kiwi.myapplication.core.activity.CompleteActivity;

public class CompleteAnimEndListener extends AnimatorListenerAdapter
{
  final CompleteActivity activity;
  
  public CompleteAnimEndListener(CompleteActivity activity)
  {
    this.activity = activity;
  }
  
  @Override
  public void onAnimationEnd(Animator animator)
  {
    super.onAnimationEnd(animator);
    animator.cancel();
    CompleteActivity.playNextAnimation(this.activity);
  }
}
