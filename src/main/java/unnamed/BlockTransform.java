/*
 * Writes its result into the output array the caller supplies and returns nothing.
 */
package unnamed;

/**
 * One step of a block function over a shared CipherState.
 */
interface BlockTransform {
  void transform(byte[] input, byte[] output);
}
