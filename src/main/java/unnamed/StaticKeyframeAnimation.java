/*
 * A keyframe animation that always yields the single value given at construction, with no
 * keyframes.
 */
package unnamed;

import android.support.annotation.FloatRange;

import java.util.Collections;

class StaticKeyframeAnimation<T> extends BaseKeyframeAnimation<T> {

  private final T value;

  StaticKeyframeAnimation(T value) {
    super(Collections.<Keyframe<T>>emptyList());
    this.value = value;
  }

  @Override
  public T getValue(Keyframe<T> keyframe, float keyframeProgress) {
    return value;
  }

  /**
   * Progress changes are ignored, so this override never notifies listeners.
   */
  @Override
  public void setProgress(@FloatRange(from = 0, to = 1) float progress) {
    // Do nothing.
  }

  @Override
  public T getCurrentValue() {
    return value;
  }
}
