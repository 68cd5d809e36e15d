/*
 * Keeps one shared tracker whose events go to the InitCallback given by setCallback. Events sent
 * before a callback is set, or while it is null, are dropped.
 */
package unnamed;

import android.content.Context;

import java.util.Map;

/**
 * The ad library's event tracker: each event goes to the callback that AdConfigManager.initialize set.
 */
public class AdEventTracker {
    private static final AdEventTracker instance = new AdEventTracker();
    private InitCallback callback;

    /** The context may be null. */
    public static AdEventTracker getInstance(Context context) {
        // The context is ignored; every caller gets the same instance.
        return instance;
    }

    public void setCallback(InitCallback callback) {
        this.callback = callback;
    }

    public void trackEvent(String event, String detail) {
        if (callback != null) {
            // The short form passes detail in the label position, with null value, params and
            // detail.
            callback.onEvent(event, detail, null, null, null);
        }
    }

    public void trackEvent(String event, String label, String detail, Long value, Map<String, String> params) {
        if (callback != null) {
            // The arguments are reordered for the callback: detail moves to the last position.
            callback.onEvent(event, label, value, params, detail);
        }
    }
}
