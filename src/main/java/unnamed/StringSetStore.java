/*
 * Reads and writes string sets under a key in the private PrefUtils.FILE preferences. getStringSet
 * copies the stored set into a new HashSet, so add() edits that copy rather than the instance the
 * preferences returned. It then writes the copy back with apply(), which commits to disk
 * asynchronously.
 */
package unnamed;

import android.content.Context;

import java.util.HashSet;
import java.util.Set;

/** String sets in the app's settings file (PrefUtils'). */
public class StringSetStore {

    /** A copy the caller may change; empty when nothing is stored. */
    public static Set<String> getStringSet(Context context, String key) {
        return new HashSet<>(context.getSharedPreferences(PrefUtils.FILE, Context.MODE_PRIVATE)
                .getStringSet(key, new HashSet<String>()));
    }

    public static void putStringSet(Context context, String key, Set<String> set) {
        context.getSharedPreferences(PrefUtils.FILE, Context.MODE_PRIVATE).edit().putStringSet(key, set).apply();
    }

    /** Stores the set with the value added. */
    public static void add(Context context, String key, String value) {
        Set<String> set = getStringSet(context, key);
        set.add(value);
        putStringSet(context, key, set);
    }
}
