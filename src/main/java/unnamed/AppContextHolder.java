/*
 * Holds one Context for the whole process in a static field, and getContext returns null until
 * setContext has been called.
 */
package unnamed;

import android.content.Context;

public class AppContextHolder {
    private static Context context;

    public static Context getContext() {
        return context;
    }

    public static void setContext(Context ctx) {
        context = ctx;
    }
}
