/*
 * Builds display text from a prefix, a formatted float value and a suffix.
 */
package unnamed;

public interface TextValueFormatter {
    String format(String prefix, String suffix, float value);
}
