/*
 * Joins prefix, the float's default string form and suffix, so 5 becomes 5.0 and 10000000 becomes
 * 1.0E7.
 */
package unnamed;

public class PlainValueFormatter implements TextValueFormatter{
    @Override
    public String format(String prefix, String suffix, float value) {
        StringBuilder sb = new StringBuilder();
        sb.append(prefix).append(value).append(suffix);
        return sb.toString();
    }
}
