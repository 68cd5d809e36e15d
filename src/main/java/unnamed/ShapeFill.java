/*
 * Pairs two animatable integer properties, colour and opacity, held in final fields that the
 * constructor sets once and that package-private getters return.
 */
package unnamed;

/**
 * The fill of a shape: its colour and its opacity (0-255).
 */
class ShapeFill {
  private final AnimatableProperty<Integer> color;
  private final AnimatableProperty<Integer> opacity;

  ShapeFill(AnimatableProperty<Integer> color, AnimatableProperty<Integer> opacity) {
    this.color = color;
    this.opacity = opacity;
  }

  AnimatableProperty<Integer> getColor() {
    return color;
  }

  AnimatableProperty<Integer> getOpacity() {
    return opacity;
  }
}
