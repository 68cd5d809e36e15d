/*
 * Switches the app's own package-added receivers on or off to match AppPrefs.isProtect, by
 * querying for them and setting the state of each one.
 */
package unnamed;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;

/**
 * Real-time protection is the check of newly installed apps: the app's manifest receivers of
 * ACTION_PACKAGE_ADDED are on while AppPrefs.isProtect holds; the one registered at run time
 * (PackageAddedReceiver) reads AppPrefs.isProtect itself.
 */
public class ProtectionHelper {

    public static void update(Context context) {
        PackageManager pm = context.getPackageManager();
        // Setting the package limits the query to this app's receivers; the "package:" data
        // matches filters that declare that scheme.
        Intent added = new Intent(Intent.ACTION_PACKAGE_ADDED, Uri.parse("package:")).setPackage(context.getPackageName());
        int state = AppPrefs.isProtect(context) ? PackageManager.COMPONENT_ENABLED_STATE_ENABLED
                : PackageManager.COMPONENT_ENABLED_STATE_DISABLED;
        // MATCH_DISABLED_COMPONENTS also finds receivers an earlier call turned off; without it
        // they could never be turned back on.
        for (ResolveInfo info : pm.queryBroadcastReceivers(added, PackageManager.MATCH_DISABLED_COMPONENTS)) {
            // DONT_KILL_APP keeps the app's process running while its own components change state.
            pm.setComponentEnabledSetting(new ComponentName(context, info.activityInfo.name), state, PackageManager.DONT_KILL_APP);
        }
    }
}
