/*
 * Builds the list of installed apps for the blocking screen on a background thread and passes it
 * to the manager's listener. run reads the saved comma-separated names through
 * InstalledAppsManager.loadAppNames and walks every installed package. It wraps each package in an
 * AppItem and hands it to InstalledAppsManager.addEntry, which marks saved names as selected and
 * moves them to the front. InstalledAppsManager.loadAppList queues it on that manager's
 * single-thread executor, so it runs after any earlier queued task such as FirstStartAppScanner.
 */
package unnamed;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import java.util.ArrayList;
import java.util.List;

class AppListLoader implements Runnable {
    final Context context;
    final InstalledAppsManager manager;

    AppListLoader(InstalledAppsManager installedAppsManager, Context context) {
        this.manager = installedAppsManager;
        this.context = context;
    }

    @Override
    public void run() {
        ArrayList<AppItem> adapterItems = new ArrayList<>();
        PackageManager pm = context.getPackageManager();
        // The entries are display labels, not package names: they come from the "appname" string
        // that FirstStartAppScanner writes, and addEntry compares them with appItem.packageName.
        ArrayList<String> allNames = InstalledAppsManager.loadAppNames(context.getSharedPreferences("notificationapp", Context.MODE_PRIVATE));
        for (int i = 0; i < allNames.size(); i++) {
            Logger.verbose("allNames:" + i + "----" + allNames.get(i));
        }
        // Flags 0 asks only for basic package info, which is enough for applicationInfo, the label
        // and the icon.
        List<PackageInfo> packages = pm.getInstalledPackages(0);
        for (int i = 0; i < packages.size(); i++) {
            PackageInfo packageInfo = packages.get(i);
            final ApplicationInfo applicationInfo = packageInfo.applicationInfo;
            String packageName = packageInfo.applicationInfo.packageName;

            AppItem appItem = new AppItem();
            try {
                // The field packageName receives the display label, and label receives the package
                // name further down; addEntry and AppStopToggleListener rely on this pairing. The
                // cast fails when loadLabel returns a CharSequence that is not a String, so the
                // fallback converts with toString. If that also throws, the package is left out.
                appItem.packageName = (String) applicationInfo.loadLabel(pm);
            } catch (Exception e) {
                try {
                    appItem.packageName = pm.getApplicationLabel(applicationInfo).toString();
                } catch (Exception e2) {
                    continue;
                }
            }
            appItem.icon = applicationInfo.loadIcon(pm);
            appItem.label = packageName;

            // A system app is listed only if its package name matches the fixed list, compared
            // ignoring case; every non-system app is listed.
            boolean isSystem = (applicationInfo.flags & ApplicationInfo.FLAG_SYSTEM) != 0;
            if (isSystem) {
                if ("com.google.android.apps.plus".equalsIgnoreCase(packageName)
                        || "com.android.vending".equalsIgnoreCase(packageName)
                        || "com.android.calendar".equalsIgnoreCase(packageName)
                        || "com.android.email".equalsIgnoreCase(packageName)
                        || "com.google.android.play.games".equalsIgnoreCase(packageName)
                        || "com.google.android.gm".equalsIgnoreCase(packageName)
                        || "com.android.settings".equalsIgnoreCase(packageName)
                        || "com.android.systemui".equalsIgnoreCase(packageName)
                        || "com.android.deskclock".equalsIgnoreCase(packageName)
                        || "com.pinterest".equalsIgnoreCase(packageName)) {
                    InstalledAppsManager.addEntry(allNames, appItem, adapterItems);
                }

            } else {
                InstalledAppsManager.addEntry(allNames, appItem, adapterItems);
            }
        }
        // Called once with the whole list, on the executor thread.
        if (manager.listener != null) {
            // The listener is read at this moment, so one registered after loading ends never gets
            // this result; with none set, the list is discarded.
            manager.listener.onAppsLoaded(adapterItems);
        }
    }
}
