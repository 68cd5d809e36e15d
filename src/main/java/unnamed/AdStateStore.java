/*
 * Keeps one eagerly created map of objects by string key. getInstance ignores its context and
 * always returns the same instance, and put and get use a plain HashMap with no synchronization.
 */
package unnamed;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

/** Loaded ads kept for the screen that shows them (AdmobInterActivity reads KEY). */
public class AdStateStore {
    public static final String KEY = "admob_interstitial";
    private static final AdStateStore instance = new AdStateStore();
    private final Map<String, Object> values = new HashMap<>();

    public static AdStateStore getInstance(Context context) {
        return instance;
    }

    public void put(String key, Object value) {
        values.put(key, value);
    }

    public Object get(String key) {
        return values.get(key);
    }
}
