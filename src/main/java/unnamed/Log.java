/*
 * Static wrappers over android.util.Log at debug and error level with the caller's tag; TAG is a
 * shared tag for callers to pass.
 */
package unnamed;

/**
 * The lock and charger screens' log.
 */
public class Log {
    public static final String TAG = "aio";

    public static void debug(String tag, String message) {
        android.util.Log.d(tag, message);
    }

    public static void error(String tag, String message) {
        android.util.Log.e(tag, message);
    }
}
