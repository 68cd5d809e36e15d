/*
 * Sends messages to android.util.Log at info, debug or verbose level, all under the one TAG, so
 * callers give only the text.
 */
package unnamed;

/**
 * The app's log, under the tag "Logger".
 */
public class Logger {
    static final String TAG = "Logger";

    public static void log(String message) {
        android.util.Log.i(TAG, message);
    }

    public static void debug(String message) {
        android.util.Log.d(TAG, message);
    }

    public static void verbose(String message) {
        android.util.Log.v(TAG, message);
    }
}
