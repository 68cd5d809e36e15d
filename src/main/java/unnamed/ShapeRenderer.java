/*
 * Draws one Path with a single reused Paint and reads each animation's current value at every draw
 * instead of caching it. The setters only store animations or set Paint options, so they may be
 * called in any order before drawing. Any animation left null falls back to a default inside
 * value(). draw() takes the outline and any extra opacity factors from the generic list, trims the
 * path, configures the paint, then draws.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PathMeasure;
import android.graphics.drawable.Drawable;

import java.util.ArrayList;
import java.util.List;

/**
 * Draws one outline, filled or (after enableStroke) stroked, at the current values of its
 * animations.
 */
class ShapeRenderer extends BaseAnimationDrawable {
  private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
  /**
   * Scanned on each draw: a Path value becomes the outline, with the last one winning, and an
   * Integer value scales alpha; other value types are skipped.
   */
  private final List<AnimatableValue<?, ?>> animations = new ArrayList<>();
  private AnimatableValue<?, Integer> color;
  private AnimatableValue<?, Integer> opacity;
  private AnimatableValue<?, ShapeData> transform;
  private AnimatableValue<?, Float> trimStart;
  private AnimatableValue<?, Float> trimEnd;
  private AnimatableValue<?, Float> trimOffset;
  private AnimatableValue<?, Float> width;
  private List<AnimatableValue<?, Float>> dashes;
  private AnimatableValue<?, Float> dashOffset;

  ShapeRenderer(Drawable.Callback callback) {
    super(callback);
  }

  /**
   * An animation the drawing follows: the outline (a Path) or an opacity (0-255).
   */
  void addAnimation(AnimatableValue<?, ?> animation) {
    animations.add(animation);
  }

  void setColorAnimation(AnimatableValue<?, Integer> color) {
    this.color = color;
  }

  void setOpacityAnimation(AnimatableValue<?, Integer> opacity) {
    this.opacity = opacity;
  }

  void setTransformAnimation(AnimatableValue<?, ShapeData> transform) {
    this.transform = transform;
  }

  /**
   * Start and end in percent of the outline, offset in degrees (360 = the whole outline).
   */
  void setTrimPathAnimations(AnimatableValue<?, Float> start, AnimatableValue<?, Float> end,
                             AnimatableValue<?, Float> offset) {
    trimStart = start;
    trimEnd = end;
    trimOffset = offset;
  }

  void enableStroke() {
    paint.setStyle(Paint.Style.STROKE);
  }

  void setWidthAnimation(AnimatableValue<?, Float> width) {
    this.width = width;
  }

  /**
   * Dash and gap lengths in turn, and how far into them the outline starts.
   */
  void setLineDashPattern(List<AnimatableValue<?, Float>> dashes, AnimatableValue<?, Float> offset) {
    this.dashes = dashes;
    dashOffset = offset;
  }

  void setCapType(Paint.Cap cap) {
    paint.setStrokeCap(cap);
  }

  void setJoinType(Paint.Join join) {
    paint.setStrokeJoin(join);
  }

  @Override
  public void setColorFilter(ColorFilter colorFilter) {
    paint.setColorFilter(colorFilter);
  }

  @Override
  public void draw(Canvas canvas) {
    Path path = null;
    // Both factors are on 0-255 and integer division truncates: alpha 200 with opacity 128 gives
    // 200 * 128 / 255 = 100.
    int alpha = getAlpha() * value(opacity, 255) / 255;
    for (AnimatableValue<?, ?> animation : animations) {
      Object value = value(animation, null);
      if (value instanceof Path) {
        path = (Path) value;
      } else if (value instanceof Integer) {
        alpha = alpha * (Integer) value / 255;
      }
    }
    if (path == null) {
      return;
    }
    // Trimming runs only when a start animation is set; end then defaults to 100 and offset to 0.
    // Start 25, end 75 and offset 90 on an outline 200 long give an offset of 0.25 and the segment
    // from 100 to 200.
    if (trimStart != null) {
      PathMeasure measure = new PathMeasure(path, false);
      float offset = value(trimOffset, 0f) / 360f;
      path = new Path();
      measure.getSegment((value(trimStart, 0f) / 100f + offset) * measure.getLength(),
          (value(trimEnd, 100f) / 100f + offset) * measure.getLength(), path, true);
    }
    // setAlpha has to follow setColor, because setColor also replaces the paint's alpha with the
    // colour's own.
    paint.setColor(value(color, Color.BLACK));
    paint.setAlpha(alpha);
    paint.setStrokeWidth(value(width, 0f));
    // DashPathEffect takes on/off pairs, so only an even count of at least two intervals builds
    // one.
    if (dashes != null && dashes.size() >= 2 && dashes.size() % 2 == 0) {
      float[] intervals = new float[dashes.size()];
      for (int i = 0; i < intervals.length; i++) {
        intervals[i] = value(dashes.get(i), 0f);
      }
      paint.setPathEffect(new DashPathEffect(intervals, value(dashOffset, 0f)));
    }
    canvas.drawPath(path, paint);
  }

  /**
   * A non-null animation must be a BaseKeyframeAnimation, or the cast throws ClassCastException.
   */
  @SuppressWarnings("unchecked")
  private static <V> V value(AnimatableValue<?, V> animation, V none) {
    return animation == null ? none : ((BaseKeyframeAnimation<V>) animation).getCurrentValue();
  }
}
