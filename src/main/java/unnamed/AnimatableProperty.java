/*
 * Generic holder that pairs a model property with the animation producing its values; it only
 * stores and returns that animation.
 */
package unnamed;

/**
 * One animated property of a model (a colour, an opacity, a point), held as its animation.
 */
public class AnimatableProperty<T> {
  private final AnimatableValue<?, T> value;

  public AnimatableProperty(AnimatableValue<?, T> value) {
    this.value = value;
  }

  public AnimatableValue<?, T> getAnimatableValue() {
    return value;
  }
}
