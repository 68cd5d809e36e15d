/*
 * Process-wide registry from ad id to InterstitialListener. InterstitialAdActivity looks up its
 * listener here, because the intent carries only serializable data.
 */
package com.mineto.interstitial;

import java.util.HashMap;
import java.util.Map;

/** The listeners of the interstitials being shown, by ad id. */
public class InterstitialManager {

    private static final InterstitialManager instance = new InterstitialManager();

    private final Map<String, InterstitialListener> listeners = new HashMap<>();

    public static InterstitialManager getInstance() {
        return instance;
    }

    /**
     * Registering an id that is already present replaces the earlier listener.
     */
    public void register(String adId, InterstitialListener listener) {
        listeners.put(adId, listener);
    }

    public void unregister(String adId) {
        listeners.remove(adId);
    }

    public InterstitialListener get(String adId) {
        return listeners.get(adId);
    }
}
