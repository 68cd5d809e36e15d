/*
 * start() delegates to the AdConfigManager singleton, asking it to schedule a config load with
 * argument 0.
 */
package unnamed;

import android.content.Context;

/** Starts the ad library's timed work: the alarm that has AdPreloadService reload the config. */
public class ServiceStarter {
    public static void start(Context context) {
        AdConfigManager.getInstance().scheduleConfigLoad(0);
    }
}
