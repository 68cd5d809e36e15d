/*
 * Listener tied to CompleteAdActivity whose onAnimationEnd does nothing, so an animation it is
 * attached to ends with no further action.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import kiwi.myapplication.core.activity.CompleteAdActivity;

public class CompleteAdAnimEndAdapter extends AnimatorListenerAdapter
{
  final CompleteAdActivity activity;
  
  public CompleteAdAnimEndAdapter(CompleteAdActivity activity)
  {
    this.activity = activity;
  }
  
  @Override
  public void onAnimationEnd(Animator animator) {}
}
