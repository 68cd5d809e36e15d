/*
 * On the first launch only, records the labels of installed non-system apps in the "appname"
 * preference as a comma-separated list. AppListLoader later reads that list back as the apps that
 * start selected. scanInstalledApps queues this on InstalledAppsManager's single-thread executor,
 * so a loadAppList queued after it sees the finished list. isFirstStartApp is cleared only at the
 * end, so a run that throws partway repeats on the next start.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.text.TextUtils;

import java.util.List;

/**
 * 第一次开启App，应用阻止列表
 */
class FirstStartAppScanner implements Runnable {
    final Context context;
    final InstalledAppsManager manager;

    FirstStartAppScanner(InstalledAppsManager installedAppsManager, Context context) {
        this.manager = installedAppsManager;
        this.context = context;
    }

    @Override
    public void run() {
        SharedPreferences sharedPreferences = context.getSharedPreferences("notificationapp", Context.MODE_PRIVATE);
        // The default true makes a fresh preferences file count as a first start.
        Boolean isFirstStartApp = sharedPreferences.getBoolean("isFirstStartApp", true);
        if (!isFirstStartApp) {
            return;
        }
        // Resets the list to the same seed value that loadAppNames uses as its default, dropping
        // any earlier entries before labels are appended.
        sharedPreferences.edit().putString("appname", "aa,aa").commit();

        PackageManager pm = context.getPackageManager();
        List<PackageInfo> packages = pm.getInstalledPackages(0);
        for (int i = 0; i < packages.size(); i++) {
            PackageInfo packageInfo = packages.get(i);
            final ApplicationInfo applicationInfo = packageInfo.applicationInfo;
            String packageName = packageInfo.applicationInfo.packageName;
            if (!TextUtils.isEmpty(packageName)) {
                // The host app itself is never added.
                if (context.getPackageName().equalsIgnoreCase(packageName)) {
                    continue;
                }
                String label = "";
                try {
                    // Same label lookup as AppListLoader: on an exception, toString is tried next,
                    // and if that fails too the package is skipped.
                    label = (String) applicationInfo.loadLabel(pm);
                } catch (Exception e) {
                    try {
                        label = pm.getApplicationLabel(applicationInfo).toString();
                    } catch (Exception e2) {
                        continue;
                    }
                }

                // 过滤常用app
                if (("com.tencent.mobileqqi".equalsIgnoreCase(packageName)
                        || "com.tencent.mm".equalsIgnoreCase(packageName)
                        || "com.whatsapp".equalsIgnoreCase(packageName)
                        || "com.instagram.android".equalsIgnoreCase(packageName)
                        || "com.facebook.katana".equalsIgnoreCase(packageName)
                        || "com.twitter.android".equalsIgnoreCase(packageName)
                        || "com.facebook.orca".equalsIgnoreCase(packageName))) {
                    // Packages on this fixed list are never recorded, so they start out unselected
                    // in the list.
                    continue;
                }

                // 过滤系统应用
                boolean isSystem = (applicationInfo.flags & ApplicationInfo.FLAG_SYSTEM) != 0;
                // Each append reads the stored string back and commits a longer one. For example,
                // the seed plus labels A and B gives "aa,aa,A,B", which loadAppNames splits into
                // four names. A label that contains a comma ends up as several names.
                if (!isSystem) {
                    Logger.debug("非系统 name 》》》》》》》" + label);
                    String appname = sharedPreferences.getString("appname", "aa,aa");
                    appname += "," + label;
                    sharedPreferences.edit().putString("appname", appname).commit();
                }
            }
        }
        // The flag is committed last, after every package has been handled.
        sharedPreferences.edit().putBoolean("isFirstStartApp", false).commit();
    }
}
