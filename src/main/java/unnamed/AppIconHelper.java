/*
 * Enables the splash activity's component through PackageManager so that its launcher entry
 * appears. DONT_KILL_APP keeps the running app alive while the setting changes.
 */
package unnamed;

import android.content.ComponentName;
import android.content.Context;
import android.content.pm.PackageManager;

import kiwi.myapplication.core.activity.SplashActivity;

/** Shows the launcher icon (the launcher activity's component). */
public class AppIconHelper {
    public static void showIcon(Context context) {
        context.getPackageManager().setComponentEnabledSetting(new ComponentName(context, SplashActivity.class),
                PackageManager.COMPONENT_ENABLED_STATE_ENABLED, PackageManager.DONT_KILL_APP);
    }
}
