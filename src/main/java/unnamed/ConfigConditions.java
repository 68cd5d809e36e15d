/*
 * Holds one shared condition whose static check gates the screens on two flags of the stored ad
 * config.
 */
package unnamed;

import com.google.android.aio.bean.AdConfig;

/**
 * When the charger library's screens may show.
 */
public class ConfigConditions {
    public static final Condition AD_SHOWING = new Condition();

    public static class Condition {
        /** Neither locked nor paused. */
        public static boolean check(AdConfig config) {
            // Both flags must be false; either one set blocks the screens.
            return !config.isAdLocked() && !config.isAdPaused();
        }
    }
}
