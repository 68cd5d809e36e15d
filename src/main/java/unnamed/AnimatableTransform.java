/*
 * Immutable bundle of a shape layer's animated placement properties. It is filled once through the
 * constructor and only read back through getters.
 */
package unnamed;

import android.graphics.PointF;

/**
 * Where and how a shape layer is placed: anchor point, position, rotation, shape and opacity
 * (0-255), with the opacity it starts at.
 */
class AnimatableTransform {
  private final AnimatableProperty<PointF> anchorPoint;
  private final AnimatableProperty<PointF> position;
  private final AnimatableProperty<ShapeData> shape;
  private final AnimatableProperty<Float> rotation;
  private final AnimatableProperty<Integer> opacity;
  /**
   * Kept as a plain int apart from the opacity animation, so it stays fixed whatever the
   * animation's progress.
   */
  private final int startOpacity;

  AnimatableTransform(AnimatableProperty<PointF> anchorPoint, AnimatableProperty<PointF> position,
                      AnimatableProperty<ShapeData> shape, AnimatableProperty<Float> rotation,
                      AnimatableProperty<Integer> opacity, int startOpacity) {
    // Every property is stored as given; nothing is checked for null here.
    this.anchorPoint = anchorPoint;
    this.position = position;
    this.shape = shape;
    this.rotation = rotation;
    this.opacity = opacity;
    this.startOpacity = startOpacity;
  }

  AnimatableProperty<PointF> getAnchorPoint() {
    return anchorPoint;
  }

  AnimatableProperty<PointF> getPosition() {
    return position;
  }

  AnimatableProperty<ShapeData> getShape() {
    return shape;
  }

  AnimatableProperty<Float> getRotation() {
    return rotation;
  }

  AnimatableProperty<Integer> getOpacity() {
    return opacity;
  }

  int getStartOpacity() {
    return startOpacity;
  }
}
