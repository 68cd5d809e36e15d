package unnamed;

/**
 * An animation handed to the renderers: keyframes of type K giving values of type V.
 */
public interface AnimatableValue<K, V> {
}
