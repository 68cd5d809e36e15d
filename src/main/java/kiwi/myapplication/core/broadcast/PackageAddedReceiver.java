/*
 * Opens InstallerActivity for a newly installed package only when all three checks pass: the
 * install is not an update, protection is on, and the stored priority is not 0.
 */
package kiwi.myapplication.core.broadcast;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import kiwi.myapplication.core.activity.InstallerActivity;
import unnamed.AppPrefs;
import unnamed.PrefUtils;

/**
 * An app was installed (MyApp registers it): the new-app check opens while real-time protection
 * is on, unless the config's new_install_app_notice priority is 0 (off). An update is no install.
 */
public class PackageAddedReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        // EXTRA_REPLACING is true for updates, so reinstalling or updating an app never opens the
        // check.
        if (!intent.getBooleanExtra(Intent.EXTRA_REPLACING, false) && AppPrefs.isProtect(context)
                && PrefUtils.getInt(context, "newinstallappnotice_priority") != 0) {
            // The data URI has the form package:<name>; its scheme-specific part is the bare
            // package name.
            InstallerActivity.start(context, intent.getData().getSchemeSpecificPart());
        }
    }
}
