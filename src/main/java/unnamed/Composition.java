package unnamed;

/**
 * The animation file the models are parsed from.
 */
class Composition {
}
