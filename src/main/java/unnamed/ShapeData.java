package unnamed;

/**
 * The value a transform's shape animation gives.
 */
class ShapeData {
}
