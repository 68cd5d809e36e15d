/*
 * Static helpers: null-or-empty tests for strings and collections, a random draw, and a per-slot
 * cache switch read from preferences.
 */
package unnamed;

import android.content.Context;

import java.util.Collection;
import java.util.Random;

public class AdUtils {
    private static final Random random = new Random();

    public static boolean isEmpty(String text) {
        return text == null || text.isEmpty();
    }

    public static boolean isEmpty(Collection<?> collection) {
        return collection == null || collection.isEmpty();
    }

    /** 1 to 100. */
    public static int getRandomNumber() {
        // nextInt(100) yields 0 to 99, and the plus one shifts that range, so a draw of 99 gives
        // 100 and a draw of 0 gives 1.
        return random.nextInt(100) + 1;
    }

    /** The app may switch off a slot's cache ("slot_cache_" + slot id false); it is on otherwise. */
    public static boolean isSlotCacheEnabled(Context context, String slotId) {
        return PrefUtils.getBoolean(context, "slot_cache_" + slotId, true);
    }
}
