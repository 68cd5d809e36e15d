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
    // The value passed moves linearly from b's value at fraction 0 to c's value at fraction 1. For
    // example, 0.5 gives their midpoint.
    float fraction = animator.getAnimatedFraction();
    this.drawable.b(CircularProgressDrawable.b(this.drawable) - fraction * (CircularProgressDrawable.b(this.drawable) - CircularProgressDrawable.c(this.drawable)));
    long duration = animator.getDuration();
    // This uses elapsed play time, not the interpolated fraction. A duration of 0 makes this float
    // division give Infinity or NaN rather than throw.
    float playFraction = (float)animator.getCurrentPlayTime() / duration;
    // During the last 30% of the animation, blend towards the next color
    if ((CircularProgressDrawable.f(this.drawable).length > 1) && (playFraction > 0.7F))
    {
      int startColor = CircularProgressDrawable.g(this.drawable);
      int endColor = CircularProgressDrawable.f(this.drawable)[((1 + CircularProgressDrawable.h(this.drawable)) % CircularProgressDrawable.f(this.drawable).length)];
      // Rescales 0.7..1.0 to 0..1, so playFraction 0.85 gives weight 0.5. The index wraps, so the
      // last color blends into the first.
      int color = ((Integer)CircularProgressDrawable.a().evaluate((playFraction - 0.7F) / 0.3F, Integer.valueOf(startColor), Integer.valueOf(endColor))).intValue();
      CircularProgressDrawable.i(this.drawable).setColor(color);
    }
  }
}
