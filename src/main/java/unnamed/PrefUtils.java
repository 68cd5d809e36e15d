/*
 * Static getters and putters over one private SharedPreferences file, each with a Context form
 * and, for most types, a form that uses AppContextHolder's context. Boolean and string reads go
 * straight to SharedPreferences. Int and long reads fetch the raw value through getAll and accept
 * any stored Number, so a key written with putLong can be read with getInt and the other way
 * round. Writes use apply, so a read right after a write sees the new value while the disk write
 * happens later.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The app's settings file. The forms without a Context use AppContextHolder's; int and long
 * reads take a value stored as either type.
 */
public class PrefUtils {
    static final String FILE = "app_prefs";

    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences(FILE, Context.MODE_PRIVATE);
    }

    /**
     * getAll avoids the ClassCastException that getInt and getLong throw on the other type. A
     * missing key, or a non-number such as a string, gives null, and the caller's default is used.
     */
    private static Number number(Context context, String key) {
        Object value = prefs(context).getAll().get(key);
        return value instanceof Number ? (Number) value : null;
    }

    public static boolean getBoolean(String key, boolean def) {
        return getBoolean(AppContextHolder.getContext(), key, def);
    }

    public static boolean getBoolean(Context context, String key, boolean def) {
        // Unlike the int and long reads, this throws if the key holds a value of another type.
        return prefs(context).getBoolean(key, def);
    }

    public static void putBoolean(String key, boolean value) {
        putBoolean(AppContextHolder.getContext(), key, value);
    }

    public static void putBoolean(Context context, String key, boolean value) {
        prefs(context).edit().putBoolean(key, value).apply();
    }

    public static int getInt(String key, int def) {
        return getInt(AppContextHolder.getContext(), key, def);
    }

    /**
     * A missing or non-number key reads as 0, so a 0 result cannot tell absence from a stored
     * zero.
     */
    public static int getInt(Context context, String key) {
        return getInt(context, key, 0);
    }

    public static int getInt(Context context, String key, int def) {
        Number value = number(context, key);
        // intValue narrows a stored long to its low 32 bits, so 4,294,967,297 reads back as 1.
        return value == null ? def : value.intValue();
    }

    public static void putInt(String key, int value) {
        putInt(AppContextHolder.getContext(), key, value);
    }

    public static void putInt(Context context, String key, int value) {
        prefs(context).edit().putInt(key, value).apply();
    }

    public static long getLong(Context context, String key) {
        return getLong(context, key, 0L);
    }

    public static long getLong(Context context, String key, long def) {
        Number value = number(context, key);
        // A stored int widens unchanged; a stored float is truncated, so 2.9 reads as 2.
        return value == null ? def : value.longValue();
    }

    public static void putLong(String key, long value) {
        putLong(AppContextHolder.getContext(), key, value);
    }

    public static void putLong(Context context, String key, long value) {
        prefs(context).edit().putLong(key, value).apply();
    }

    public static String getString(Context context, String key) {
        return getString(context, key, null);
    }

    public static String getString(Context context, String key, String def) {
        // Throws if the key holds a non-string value.
        return prefs(context).getString(key, def);
    }

    public static void putString(Context context, String key, String value) {
        prefs(context).edit().putString(key, value).apply();
    }
}
