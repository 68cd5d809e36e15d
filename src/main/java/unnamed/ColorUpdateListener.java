package unnamed;

import android.animation.ValueAnimator;

import fr.castorflex.android.circularprogressbar.CircularProgressDrawable;

public class ColorUpdateListener implements ValueAnimator.AnimatorUpdateListener
{
  final CircularProgressDrawable drawable;
  
  public ColorUpdateListener(CircularProgressDrawable drawable)
  {
    this.drawable = drawable;
  }
  
  @Override
  public void onAnimationUpdate(ValueAnimator animator)
  {
    // The sweep angle moves linearly from its max at fraction 0 to its min at fraction 1. For
    // example, 0.5 gives their midpoint.
    float fraction = animator.getAnimatedFraction();
    this.drawable.setCurrentSweepAngle(CircularProgressDrawable.getMaxSweepAngle(this.drawable) - fraction * (CircularProgressDrawable.getMaxSweepAngle(this.drawable) - CircularProgressDrawable.getMinSweepAngle(this.drawable)));
    long duration = animator.getDuration();
    // This uses elapsed play time, not the interpolated fraction. A duration of 0 makes this float
    // division give Infinity or NaN rather than throw.
    float playFraction = (float)animator.getCurrentPlayTime() / duration;
    // During the last 30% of the animation, blend towards the next color
    if ((CircularProgressDrawable.getColors(this.drawable).length > 1) && (playFraction > 0.7F))
    {
      int startColor = CircularProgressDrawable.getCurrentColor(this.drawable);
      int endColor = CircularProgressDrawable.getColors(this.drawable)[((1 + CircularProgressDrawable.getCurrentIndexColor(this.drawable)) % CircularProgressDrawable.getColors(this.drawable).length)];
      // Rescales 0.7..1.0 to 0..1, so playFraction 0.85 gives weight 0.5. The index wraps, so the
      // last color blends into the first.
      int color = ((Integer)CircularProgressDrawable.getColorEvaluator().evaluate((playFraction - 0.7F) / 0.3F, Integer.valueOf(startColor), Integer.valueOf(endColor))).intValue();
      CircularProgressDrawable.getPaint(this.drawable).setColor(color);
    }
  }
}
