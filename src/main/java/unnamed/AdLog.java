/*
 * Gives many aliases for four Android log levels. log, d, debug, logDebug and logAd all write with
 * Log.d; i and logInfo write with Log.i; w, warn and logWarn write with Log.w; e and logError
 * write with Log.e. No method checks a flag, except the boolean overload of log. Several tag
 * constants share a value: TAG_EVENT and EVENT equal EVENT_TAG, and TAG_DEBUG equals DEBUG.
 * Filtering the log by "ad_event" or "ad_debug" therefore catches every alias.
 */
package unnamed;

/**
 * The ad library's log: one tag per concern, every method writes the message under its tag.
 */
public class AdLog {
    public static final String TAG = "ad";
    public static final String EVENT_TAG = "ad_event";
    public static final String TAG_EVENT = EVENT_TAG;
    public static final String EVENT = EVENT_TAG;
    public static final String TAG_AD = "ad_view";
    public static final String DEBUG = "ad_debug";
    public static final String TAG_DEBUG = DEBUG;
    public static final String MAIN = "ad_main";
    public static final String TAG_TIME = "ad_time";
    public static final String logicTag = "ad_logic";
    public static final String loadTag = "ad_load";

    public static boolean debug = true;
    public static boolean enabled = true;

    public static void log(String tag, String message) {
        android.util.Log.d(tag, message);
    }

    public static void log(boolean enabled, String message) {
        // The parameter, not the static field of the same name, decides; true writes the message
        // under TAG at debug level.
        if (enabled) {
            log(TAG, message);
        }
    }

    public static void d(String tag, String message) {
        log(tag, message);
    }

    public static void debug(String tag, String message) {
        log(tag, message);
    }

    public static void logDebug(String tag, String message) {
        log(tag, message);
    }

    public static void i(String tag, String message) {
        android.util.Log.i(tag, message);
    }

    public static void logInfo(String tag, String message) {
        i(tag, message);
    }

    public static void w(String tag, String message) {
        android.util.Log.w(tag, message);
    }

    public static void warn(String tag, String message) {
        w(tag, message);
    }

    public static void logWarn(String tag, String message) {
        w(tag, message);
    }

    public static void e(String tag, String message) {
        android.util.Log.e(tag, message);
    }

    public static void logError(String tag, String message) {
        e(tag, message);
    }

    public static void logAd(String tag, String message) {
        log(tag, message);
    }
}
