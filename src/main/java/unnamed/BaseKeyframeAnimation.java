/*
 * Subclasses decide only how to blend within one keyframe, linearly for floats or as a hold for
 * paths. The search for the keyframe and the clamping of progress happen here.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * An animation over keyframes: setProgress picks the keyframe that holds the progress, and the
 * subclass gives the value at the progress within it. Listeners hear each new value.
 */
abstract class BaseKeyframeAnimation<T> implements AnimatableValue<Keyframe<T>, T> {
  interface AnimationListener {
    void onValueChanged(Object value);
  }

  // Not generic, so subclasses of the raw type still get AnimationListeners from it.
  static final class AnimationListenerList extends ArrayList<AnimationListener> {
  }

  final AnimationListenerList listeners = new AnimationListenerList();
  private final List<? extends Keyframe<T>> keyframes;
  private float progress;

  BaseKeyframeAnimation(List<? extends Keyframe<T>> keyframes) {
    this.keyframes = keyframes;
  }

  void setProgress(float progress) {
    this.progress = progress;
    T value = getCurrentValue();
    // The value is computed once before the loop, and the same object goes to every listener in
    // list order.
    for (int i = 0; i < listeners.size(); i++) {
      listeners.get(i).onValueChanged(value);
    }
  }

  abstract T getValue(Keyframe<T> keyframe, float keyframeProgress);

  public T getCurrentValue() {
    // Starts from the last keyframe, so a progress at or past every endProgress uses it. Keyframes
    // must be sorted and the list non-empty, because the first keyframe whose end lies beyond the
    // progress wins.
    Keyframe<T> keyframe = keyframes.get(keyframes.size() - 1);
    for (Keyframe<T> each : keyframes) {
      if (progress < each.endProgress) {
        keyframe = each;
        break;
      }
    }
    float length = keyframe.endProgress - keyframe.startProgress;
    // For example, a keyframe from 0.2 to 0.6 at progress 0.3 gives 0.1 / 0.4 = 0.25. A
    // zero-length keyframe gives 1, and the result is clamped to 0 to 1.
    float keyframeProgress = length > 0 ? (progress - keyframe.startProgress) / length : 1f;
    return getValue(keyframe, Math.max(0f, Math.min(1f, keyframeProgress)));
  }
}
