/*
 * When the watched animation ends, shows the result on CompleteActivity, unless the activity is
 * already finishing, so nothing is drawn for a screen that is closing.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import kiwi.myapplication.core.activity.CompleteActivity;

public class CompleteFinishAdapter extends AnimatorListenerAdapter
{
  final CompleteActivity activity;
  
  public CompleteFinishAdapter(CompleteActivity activity)
  {
    this.activity = activity;
  }
  
  @Override
  public void onAnimationEnd(Animator animator)
  {
    super.onAnimationEnd(animator);
    if (!this.activity.isFinishing()) {
      CompleteActivity.showResult(this.activity);
    }
  }
}
