/*
 * Logging helpers whose bodies are all empty, so every call writes nothing and isLoggable always
 * returns false.
 */
package unnamed;

public class LogUtil {
    public static void logObject(Object obj) {
    }

    public static void logTagged(String tag, Object obj) {
    }

    public static boolean isLoggable() {
        return false;
    }

    public static void logInfo(String tag, Object obj) {
    }

    public static void logError(String tag, Object obj) {
    }
}
