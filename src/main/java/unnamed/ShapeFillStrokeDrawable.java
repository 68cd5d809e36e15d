/*
 * Draws one shape path as up to two child renderers, one that fills and one that strokes, each fed
 * the same path, transform and optional trim animations. Each part is created only when its fill
 * or stroke is given, so a shape with neither adds no child drawables. Alpha set on this drawable
 * is pushed to whichever renderers exist.
 */
package unnamed;

import android.graphics.drawable.Drawable;
import android.support.annotation.Nullable;

import com.airbnb.lottie.ShapeStroke;

import java.util.ArrayList;
import java.util.List;

class ShapeFillStrokeDrawable extends BaseAnimationDrawable {
  @Nullable
  private ShapeRenderer fillRenderer;
  @Nullable
  private ShapeRenderer strokeRenderer;

  ShapeFillStrokeDrawable(ShapePath shapePath, @Nullable ShapeFill fill, @Nullable ShapeStroke stroke,
                          @Nullable TrimPath trimPath, AnimatableTransform transform, Drawable.Callback callback) {
    super(callback);
    // The transform's starting opacity seeds the base alpha before any renderer is built.
    setBaseAlpha(transform.getStartOpacity());

    if (fill != null) {
      fillRenderer = new ShapeRenderer(getCallback());
      // Path data and the fill's own opacity go through addAnimation. The transform's opacity is
      // set separately through setOpacityAnimation.
      fillRenderer.addAnimation(shapePath.getAnimation().getPathData());
      fillRenderer.setColorAnimation(fill.getColor().getAnimatableValue());
      fillRenderer.addAnimation(fill.getOpacity().getAnimatableValue());
      fillRenderer.setOpacityAnimation(transform.getOpacity().getAnimatableValue());
      fillRenderer.setTransformAnimation(transform.getShape().getAnimatableValue());

      // Trim is optional; without a trim path, no trim animations are set on this renderer.
      if (trimPath != null) {
        fillRenderer.setTrimPathAnimations(trimPath.getStart().getAnimatableValue(),
                trimPath.getEnd().getAnimatableValue(), trimPath.getOffset().getAnimatableValue());
      }

      addDrawable(fillRenderer);
    }

    if (stroke != null) {
      strokeRenderer = new ShapeRenderer(getCallback());
      // Switches this renderer to stroke mode before its animations are attached.
      strokeRenderer.enableStroke();
      strokeRenderer.addAnimation(shapePath.getAnimation().getPathData());
      strokeRenderer.setColorAnimation(stroke.getColor().getAnimatableValue());
      strokeRenderer.addAnimation(stroke.getOpacity().getAnimatableValue());
      strokeRenderer.setOpacityAnimation(transform.getOpacity().getAnimatableValue());
      strokeRenderer.setWidthAnimation(stroke.getWidth().getAnimatableValue());
      // Each dash's animatable value is collected in order and set together with the dash offset.
      // An empty pattern leaves the dashes unset.
      if (!stroke.getLineDashPattern().isEmpty()) {
        List dashes = new ArrayList<>(stroke.getLineDashPattern().size());
        for (AnimatableFloat dash : stroke.getLineDashPattern()) {
          dashes.add(dash.getAnimatableValue());
        }

        strokeRenderer.setLineDashPattern(dashes, stroke.getDashOffset().getAnimatableValue());
      }
      strokeRenderer.setCapType(stroke.getCapType());
      strokeRenderer.setJoinType(stroke.getJoinType());

      strokeRenderer.setTransformAnimation(transform.getShape().getAnimatableValue());

      if (trimPath != null) {
        strokeRenderer.setTrimPathAnimations(trimPath.getStart().getAnimatableValue(),
                trimPath.getEnd().getAnimatableValue(), trimPath.getOffset().getAnimatableValue());
      }

      addDrawable(strokeRenderer);
    }
  }

  @Override
  public void setAlpha(int alpha) {
    super.setAlpha(alpha);
    // The null checks are needed because each renderer exists only when its part was passed in.
    if (fillRenderer != null) {
      fillRenderer.setAlpha(alpha);
    }
    if (strokeRenderer != null) {
      strokeRenderer.setAlpha(alpha);
    }
  }
}
