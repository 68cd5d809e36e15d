/*
 * Stores the app id in preferences under ad_app_id, replacing any earlier value.
 */
package unnamed;

import android.content.Context;

/** Keeps the app id that the app gave the ad library. */
public class AppIdRegistrar {
    public static void register(Context context, String appId) {
        PrefUtils.putString(context, "ad_app_id", appId);
    }
}
