/*
 * Formats the current date as yyyyMMdd in the default time zone; Locale.US fixes the digits and
 * the calendar.
 */
package unnamed;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class TimeUtil {
    /** Today's date, "yyyyMMdd": the key of the day's counts. */
    public static String currentDayKey() {
        return new SimpleDateFormat("yyyyMMdd", Locale.US).format(new Date());
    }
}
