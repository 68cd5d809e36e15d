/*
 * Formats value between prefix and suffix with one decimal and no grouping, e.g. 3.14 gives 3.1
 * and 0.5 gives .5, because no integer digit is required.
 */
package unnamed;

import java.text.DecimalFormat;

public class OneDecimalFormatter implements TextValueFormatter {
    private final DecimalFormat formatter = new DecimalFormat("#.0");

    @Override
    public String format(String prefix, String suffix, float value) {
        StringBuilder sb = new StringBuilder();
        sb.append(prefix).append(this.formatter.format(value)).append(suffix);
        return sb.toString();
    }
}
