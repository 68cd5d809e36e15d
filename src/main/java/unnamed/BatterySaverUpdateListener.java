package unnamed;

import android.animation.ValueAnimator;

import kiwi.myapplication.core.activity.BatterySaverActivity;

public class BatterySaverUpdateListener implements ValueAnimator.AnimatorUpdateListener
{
  final BatterySaverActivity activity;
  
  public BatterySaverUpdateListener(BatterySaverActivity activity)
  {
    this.activity = activity;
  }
  
  @Override
  public void onAnimationUpdate(ValueAnimator animator)
  {
    int progress = ((Integer)animator.getAnimatedValue()).intValue();
    // Recomputed each frame. At density 3, 100dp is 300px, so progress 5000 shifts the view up
    // 150px using integer math.
    int distance = DensityUtil.dpToPx(AppContextHolder.getContext(), 100.0F);
    // Progress runs up to 10000: move the view up by as much as 100dp and fade the icon out
    BatterySaverActivity.getAnimatedView(this.activity).setTranslationY(-(progress * distance / 10000));
    // Alpha falls from 1.0 to 0.2 and never reaches full transparency. Progress 5000 gives 0.6.
    BatterySaverActivity.getIconView(this.activity).setAlpha(1.0F - (float)(0.8D * progress) / 10000.0F);
  }
}
