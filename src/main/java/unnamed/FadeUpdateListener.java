/*
 * On each animation frame, sets the drawable's end ratio to one minus the animated fraction, so it
 * falls from 1 to 0; for example, a fraction of 0.25 gives a ratio of 0.75.
 */
package unnamed;

import android.animation.ValueAnimator;

import fr.castorflex.android.circularprogressbar.CircularProgressDrawable;

public class FadeUpdateListener implements ValueAnimator.AnimatorUpdateListener
{
  final CircularProgressDrawable drawable;
  
  public FadeUpdateListener(CircularProgressDrawable drawable)
  {
    this.drawable = drawable;
  }
  
  @Override
  public void onAnimationUpdate(ValueAnimator animator)
  {
    CircularProgressDrawable.setEndRatio(this.drawable, 1.0F - animator.getAnimatedFraction());
  }
}
