/*
 * Animates a point whose x and y come from two separate float animations. It passes no keyframes
 * to the base. Each setProgress moves both axes, stores them in one reused PointF and notifies
 * every listener.
 */
package unnamed;

import android.graphics.PointF;

import java.util.Collections;

class SplitDimensionPathAnimation extends BaseKeyframeAnimation {
  private final PointF point = new PointF();

  private final BaseKeyframeAnimation<Float> xAnimation;
  private final BaseKeyframeAnimation<Float> yAnimation;

  SplitDimensionPathAnimation(
      BaseKeyframeAnimation<Float> xAnimation, BaseKeyframeAnimation<Float> yAnimation) {
    super(Collections.<Keyframe<PointF>>emptyList());
    this.xAnimation = xAnimation;
    this.yAnimation = yAnimation;
  }

  @Override Object getValue(Keyframe keyframe, float keyframeProgress) {
    return getPointValue(keyframe, keyframeProgress);
  }

  @Override void setProgress(float progress) {
    xAnimation.setProgress(progress);
    yAnimation.setProgress(progress);

    // If x reads 10 and y reads 20 at this progress, listeners receive the point (10,20). The same
    // object is overwritten on the next call, so holders see it change.
    point.set(xAnimation.getCurrentValue(), yAnimation.getCurrentValue());
    for (int i = 0; i < listeners.size(); i++) {
      listeners.get(i).onValueChanged(point);
    }
  }

  PointF getPointValue(Keyframe<PointF> keyframe, float keyframeProgress) {
    return point;
  }

  @Override
  public Object getCurrentValue() {
    return getPoint();
  }

  public PointF getPoint() {
    return getPointValue(null, 0);
  }
}
