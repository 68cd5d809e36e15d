/*
 * Takes the animatable values for anchor point, position, shape, rotation and opacity from a
 * transform once, at construction, and hands the same objects back through its getters.
 */
package unnamed;

import android.graphics.PointF;

class ShapeTransformAnimators {
  private final AnimatableValue<?, PointF> anchorPoint;
  private final AnimatableValue<?, PointF> position;
  private final AnimatableValue<?, ShapeData> shape;
  private final AnimatableValue<?, Float> rotation;
  private final AnimatableValue<?, Integer> opacity;

  ShapeTransformAnimators(AnimatableTransform transform) {
    // Each getAnimatableValue call is made only here, and every getter later returns the stored
    // instance.
    this.anchorPoint = transform.getAnchorPoint().getAnimatableValue();
    this.position = transform.getPosition().getAnimatableValue();
    this.shape = transform.getShape().getAnimatableValue();
    this.rotation = transform.getRotation().getAnimatableValue();
    this.opacity = transform.getOpacity().getAnimatableValue();
  }

  AnimatableValue<?, PointF> getAnchorPoint() {
    return anchorPoint;
  }

  AnimatableValue<?, PointF> getPosition() {
    return position;
  }

  AnimatableValue<?, ShapeData> getShape() {
    return shape;
  }

  AnimatableValue<?, Float> getRotation() {
    return rotation;
  }

  AnimatableValue<?, Integer> getOpacity() {
    return opacity;
  }
}
