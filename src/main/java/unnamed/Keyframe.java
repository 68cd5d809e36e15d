/*
 * Turns a JSON keyframe array into Keyframe segments on a 0..1 progress scale. isKeyframes tells
 * such an array apart from a plain value. parse walks the array once, and progress maps a frame
 * number onto the scale that runs from the first entry's "t" to the last entry's.
 */
package unnamed;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Function;

/**
 * One stretch of an animation: from startValue at startProgress to endValue at endProgress, where
 * progress 0..1 spans the whole animation.
 */
class Keyframe<T> {
  final T startValue;
  final T endValue;
  /**
   * Both ends are progress values, not frame numbers, because parse derives them with progress.
   */
  final float startProgress;
  final float endProgress;

  Keyframe(T startValue, T endValue, float startProgress, float endProgress) {
    this.startValue = startValue;
    this.endValue = endValue;
    this.startProgress = startProgress;
    this.endProgress = endProgress;
  }

  /**
   * True for a "k" value that holds keyframes: an array of objects with a frame "t".
   */
  static boolean isKeyframes(Object k) {
    // optJSONObject(0) is null for an empty array or for a first item that is not an object, so
    // both cases give false before has is reached.
    return k instanceof JSONArray && ((JSONArray) k).optJSONObject(0) != null
        && ((JSONArray) k).optJSONObject(0).has("t");
  }

  /**
   * Reads keyframes [{"t": frame, "s": start, "e": end}, ..., {"t": last frame}]. Each one runs from
   * its frame to the next one's, the frames spread over 0..1; one without "e" holds "s". An entry
   * without "s" only marks where the one before it ends.
   */
  static <T> List<Keyframe<T>> parse(JSONArray json, Function<Object, T> valueOf) {
    List<Keyframe<T>> keyframes = new ArrayList<>();
    int last = json.length() - 1;
    float first = (float) json.optJSONObject(0).optDouble("t");
    // Frames are counted from the first entry's "t". For t values 10, 20 and 30, frames is 20 and
    // the middle entry sits at progress 0.5.
    float frames = (float) json.optJSONObject(last).optDouble("t") - first;
    for (int i = 0; i <= last; i++) {
      JSONObject keyframe = json.optJSONObject(i);
      // An entry without "s" adds no segment, but its "t" still ends the previous segment through
      // endFrame.
      if (!keyframe.has("s")) {
        continue;
      }
      T start = valueOf.apply(keyframe.opt("s"));
      T end = keyframe.has("e") ? valueOf.apply(keyframe.opt("e")) : start;
      // Math.min keeps the index in range on the last entry; there the value read is ignored and 1
      // is used instead.
      float endFrame = (float) json.optJSONObject(Math.min(i + 1, last)).optDouble("t");
      keyframes.add(new Keyframe<>(start, end, progress((float) keyframe.optDouble("t"), first, frames),
          i < last ? progress(endFrame, first, frames) : 1f));
    }
    return keyframes;
  }

  private static float progress(float frame, float first, float frames) {
    // When there is one entry, or all entries share one frame, frames is 0 and every point maps to
    // 0 instead of dividing by zero.
    return frames > 0 ? (frame - first) / frames : 0f;
  }
}
