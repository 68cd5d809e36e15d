/*
 * Composite drawable: the children are drawn into one offscreen layer at baseAlpha, so overlapping
 * children blend as a group instead of each fading on its own.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.PixelFormat;
import android.graphics.drawable.Drawable;

import java.util.ArrayList;
import java.util.List;

/**
 * A drawable made of others, drawn in the order added, together at the base alpha.
 */
class BaseAnimationDrawable extends Drawable {
  private final List<Drawable> drawables = new ArrayList<>();
  private int baseAlpha = 255;
  private int alpha = 255;

  BaseAnimationDrawable(Drawable.Callback callback) {
    setCallback(callback);
  }

  void setBaseAlpha(int baseAlpha) {
    this.baseAlpha = baseAlpha;
    invalidateSelf();
  }

  void addDrawable(Drawable drawable) {
    drawables.add(drawable);
    invalidateSelf();
  }

  @Override
  public void setAlpha(int alpha) {
    this.alpha = alpha;
    invalidateSelf();
  }

  @Override
  public int getAlpha() {
    return alpha;
  }

  @Override
  public void draw(Canvas canvas) {
    // A null bounds makes the layer cover the whole canvas. restoreToCount with the returned count
    // pops exactly this layer, even if a child left extra saves behind.
    int count = canvas.saveLayerAlpha(null, baseAlpha);
    for (Drawable drawable : drawables) {
      drawable.draw(canvas);
    }
    canvas.restoreToCount(count);
  }

  @Override
  public void setColorFilter(ColorFilter colorFilter) {
    // The filter goes to each child added so far; children added later do not receive it.
    for (Drawable drawable : drawables) {
      drawable.setColorFilter(colorFilter);
    }
  }

  @Override
  public int getOpacity() {
    return PixelFormat.TRANSLUCENT;
  }
}
