/*
 * Turns a shape's JSON outline data into Android Paths. A single outline becomes a fixed
 * animation, and keyframed outlines become an animation that switches whole paths. animated
 * records which of the two cases applied.
 */
package unnamed;

import android.graphics.Path;
import android.support.annotation.Nullable;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * The outline of a shape, as a path that may change from keyframe to keyframe.
 */
class AnimatableShape {
  private final AnimatableValue<?, Path> pathData;
  private final boolean animated;

  private AnimatableShape(AnimatableValue<?, Path> pathData, boolean animated) {
    this.pathData = pathData;
    this.animated = animated;
  }

  AnimatableValue<?, Path> getPathData() {
    return pathData;
  }

  boolean isAnimated() {
    return animated;
  }

  static class AnimatableShapeFactory {

    /**
     * Reads "k": one outline, or keyframes of outlines, each held until the next. No json gives an
     * empty path.
     */
    static AnimatableShape parse(@Nullable JSONObject json, Composition composition) {
      Object k = json == null ? null : json.opt("k");
      if (!Keyframe.isKeyframes(k)) {
        return new AnimatableShape(new StaticKeyframeAnimation<>(path(k)), false);
      }
      return new AnimatableShape(new BaseKeyframeAnimation<Path>(
          Keyframe.parse((JSONArray) k, AnimatableShapeFactory::path)) {
        @Override
        Path getValue(Keyframe<Path> keyframe, float keyframeProgress) {
          // Paths are not interpolated: the start path holds until keyframe progress reaches 1,
          // and then the end path shows.
          return keyframeProgress < 1 ? keyframe.startValue : keyframe.endValue;
        }
      }, true);
    }

    /**
     * An outline ({"v": points, "i"/"o": the curve handles into and out of each point, relative to
     * it, "c": closed}, or an array holding one) as a path of cubic curves.
     */
    private static Path path(Object shape) {
      Path path = new Path();
      JSONObject json = shape instanceof JSONArray ? ((JSONArray) shape).optJSONObject(0)
          : shape instanceof JSONObject ? (JSONObject) shape : null;
      JSONArray points = json == null ? null : json.optJSONArray("v");
      if (points == null || points.length() == 0) {
        return path;
      }
      JSONArray in = json.optJSONArray("i");
      JSONArray out = json.optJSONArray("o");
      int count = points.length();
      boolean closed = json.optBoolean("c");
      // The first point starts the path. Each later segment is a cubic from point from to point
      // to, with control points offset by from's out-handle and to's in-handle.
      path.moveTo(coordinate(points, 0, 0), coordinate(points, 0, 1));
      // A closed shape runs the loop once more, and i % count wraps the last segment back to point
      // 0. For example, 3 closed points give the segments 0-1, 1-2 and 2-0.
      for (int i = 1; i < (closed ? count + 1 : count); i++) {
        int from = i - 1;
        int to = i % count;
        path.cubicTo(coordinate(points, from, 0) + coordinate(out, from, 0),
            coordinate(points, from, 1) + coordinate(out, from, 1),
            coordinate(points, to, 0) + coordinate(in, to, 0),
            coordinate(points, to, 1) + coordinate(in, to, 1),
            coordinate(points, to, 0), coordinate(points, to, 1));
      }
      if (closed) {
        // The curve back to point 0 already ends at the start; close only marks the contour as
        // closed.
        path.close();
      }
      return path;
    }

    private static float coordinate(@Nullable JSONArray points, int point, int axis) {
      JSONArray xy = points == null ? null : points.optJSONArray(point);
      // A missing handle array, point or axis reads as 0. A shape without "i" or "o" therefore
      // gets control points on its vertices and draws straight lines.
      return xy == null ? 0f : (float) xy.optDouble(axis, 0);
    }
  }
}
