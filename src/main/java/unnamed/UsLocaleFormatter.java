/*
 * Formats value in US number style whatever the device locale: comma grouping and up to three
 * decimals, e.g. 1234.5 gives 1,234.5.
 */
package unnamed;

import java.text.NumberFormat;
import java.util.Locale;

public class UsLocaleFormatter implements TextValueFormatter {
    @Override
    public String format(String prefix, String suffix, float value) {
        StringBuilder sb = new StringBuilder();
        sb.append(prefix).append(NumberFormat.getNumberInstance(Locale.US).format(value)).append(suffix);
        return sb.toString();
    }
}
