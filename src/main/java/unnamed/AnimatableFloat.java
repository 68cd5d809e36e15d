/*
 * Wraps a float animation, either a fixed value or linearly blended keyframes, built by the nested
 * factory from the JSON "k" field.
 */
package unnamed;

import android.content.res.Resources;
import android.support.annotation.Nullable;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * An animated number: a width, a dash, a trim start, end or offset.
 */
public class AnimatableFloat extends AnimatableProperty<Float> {

  private AnimatableFloat(AnimatableValue<?, Float> value) {
    super(value);
  }

  static class AnimatableFloatFactory {

    /**
     * Reads "k": a number (n or [n]) gives that value, keyframes a value that moves linearly
     * between theirs. No json or no "k" gives 0. isDp turns dp values into pixels.
     */
    static AnimatableFloat parse(@Nullable JSONObject json, Composition composition, boolean isDp) {
      // The density comes from system resources, so 2 dp at density 3 becomes 6 px. With isDp
      // false the scale is 1 and values pass through unchanged.
      final float scale = isDp ? Resources.getSystem().getDisplayMetrics().density : 1f;
      Object k = json == null ? null : json.opt("k");
      if (!Keyframe.isKeyframes(k)) {
        return new AnimatableFloat(new StaticKeyframeAnimation<>(number(k) * scale));
      }
      return new AnimatableFloat(new BaseKeyframeAnimation<Float>(
          Keyframe.parse((JSONArray) k, value -> number(value) * scale)) {
        @Override
        Float getValue(Keyframe<Float> keyframe, float keyframeProgress) {
          // Linear blend: start 10 and end 20 at progress 0.25 give 10 + 10 * 0.25 = 12.5.
          return keyframe.startValue + (keyframe.endValue - keyframe.startValue) * keyframeProgress;
        }
      });
    }

    private static float number(Object value) {
      if (value instanceof JSONArray) {
        // Only the first element of an array counts, so [4, 9] reads as 4. Anything that is not a
        // number, null included, reads as 0.
        value = ((JSONArray) value).opt(0);
      }
      return value instanceof Number ? ((Number) value).floatValue() : 0f;
    }
  }
}
