/*
 * Collects per-app cache junk on the background thread and reports APP_CACHE once both the
 * database stage and the system-stats stage are marked done. On M and above it first puts the
 * "cache" folder of every other app under the shared external cache root into one SystemCache23
 * entry. It then adds AppCache entries from JunkDao with a positive size, and asks the
 * PackageManager, through reflection, for cache stats of the remaining packages; the answers come
 * back asynchronously to PackageStatsObserver. clearCallback is a no-op here, so the listener
 * outlives onPostExecute and stats that arrive late still reach it.
 */
package unnamed;

import android.content.Context;
import android.content.pm.IPackageStatsObserver;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.PackageStats;
import android.os.Build;
import android.os.RemoteException;
import android.support.annotation.MainThread;
import android.text.TextUtils;

import java.io.File;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import kiwi.myapplication.model.manager.junk.type.AppCache;
import kiwi.myapplication.model.manager.junk.type.BaseJunkInfo;
import kiwi.myapplication.model.manager.junk.type.JunkType;
import kiwi.myapplication.model.manager.junk.type.SystemCache;
import kiwi.myapplication.model.manager.junk.type.SystemCache23;

/**
 * 应用缓存扫描
 */
public class AppCacheScanTask extends JunkScanTask {

    /**
     * APP_CACHE is reported only when both flags are true. systemCacheDone is set by the last
     * stats callback, or directly on O and above or when no package is queried.
     */
    private boolean systemCacheDone = false;
    /**
     * Set once the database stage has added its entries, before any stats are requested.
     */
    private boolean appCacheDone = false;
    /**
     * Counts stats callbacks, which arrive on binder threads. That is why they, and what the
     * callbacks add to junkList, are updated only while holding this task's lock.
     */
    private int totalCount;
    private int completedCount;
    /**
     * Written by the background thread and by binder callbacks, which is why the callbacks add to
     * it under this task's lock.
     */
    private List<BaseJunkInfo> junkList = new ArrayList<BaseJunkInfo>();
    /**
     * Created on first use by getPackageManager.
     */
    private PackageManager packageManager;

    public AppCacheScanTask(JunkScanListener callback, Context context) {
        super(callback, context);
    }

    /**
     * One observer is made per queried package, so each answer can be joined with that package's
     * label and ApplicationInfo.
     */
    class PackageStatsObserver extends IPackageStatsObserver.Stub {
        PackageInfo packageInfo;
        private PackageManager packageManager;

        PackageStatsObserver(PackageInfo packageInfo, PackageManager packageManager) {
            this.packageInfo = packageInfo;
            this.packageManager = packageManager;
        }

        @Override
        public void onGetStatsCompleted(PackageStats stats, boolean succeeded)
                throws RemoteException {
            LogUtil.logTagged("AppCacheScanTask", "packageStats pkg:" + stats.packageName + ", succeeded:" + succeeded);
            if (succeeded) {
                // Internal and external cache sizes are added: 4096 plus 1024 bytes gives one
                // entry of 5120 bytes, while a total of 0 adds nothing.
                long cacheSize = stats.cacheSize + stats.externalCacheSize;
                LogUtil.logTagged("AppCacheScanTask", "packageStats pkg:" + stats.packageName + ", c size:" + stats.cacheSize + ", ext csize:" + stats.externalCacheSize);
                if (cacheSize > 0) {
                    SystemCache junk = new SystemCache(appContext, packageInfo.applicationInfo.loadLabel(packageManager).toString(), stats.packageName, cacheSize, null, packageInfo.applicationInfo);
                    // Only the list change is locked here; reportJunk takes the base class's own
                    // lock.
                    synchronized (AppCacheScanTask.this) {
                        junkList.add(junk);
                    }
                    reportJunk(junk);
                    junk.refreshSize();
                }
            }
            // Failed answers are counted too, so a failing package still moves completedCount
            // toward totalCount.
            onPackageStatReceived();
        }
    }

    /**
     * Cuts this app's external cache path just before its own package name, which leaves the
     * parent directory shared by all apps: ".../Android/data/com.example/cache" becomes
     * ".../Android/data/". Gives "" when there is no external cache directory.
     */
    static public String getSystemCacheRoot(Context context) {
        String cacheRoot = null;
        File file = context.getExternalCacheDir();
        if (file != null) {
            cacheRoot = file.getAbsolutePath();
        }
        if (TextUtils.isEmpty(cacheRoot)) return "";
        int index = cacheRoot.indexOf(context.getPackageName());
        cacheRoot = cacheRoot.substring(0, index);
        return cacheRoot;
    }

    //检查是否已经包含应用缓存
    private boolean hasAppCache(String packageName) {
        // SystemCache23 entries are passed over, so only per-package AppCache entries count.
        // Called once per installed package, so the cost grows with packages times entries.
        for (BaseJunkInfo junk : junkList) {
            if (junk instanceof SystemCache23) {
                continue;
            }
            if (junk instanceof AppCache) {
                AppCache appCache = (AppCache) junk;
                if (appCache.packageName.equals(packageName)) return true;
            }
        }
        return false;
    }

    /**
     * Synchronized because both the background thread and binder callbacks call it.
     */
    private synchronized void finishIfDone() {
        if (systemCacheDone && appCacheDone) {
            reportType(JunkType.APP_CACHE);
            for (JunkEntry junk : junkList) {
            }
        }
    }

    /**
     * Only the callback that makes completedCount equal totalCount marks the system half done.
     * With no packages to query, no callback arrives and scanInBackground marks it done.
     */
    private synchronized void onPackageStatReceived() {
        LogUtil.logTagged("AppCacheScanTask", "onGetPackageStat completedCount:" + completedCount + ", totalCount:" + totalCount);
        completedCount++;
        // totalCount is fixed before any request is sent, so the callback that makes the counts
        // equal is the last one expected.
        if (totalCount == completedCount) {
            systemCacheDone = true;
            finishIfDone();
        }
    }

    PackageManager getPackageManager() {
        if (packageManager == null) packageManager = appContext.getPackageManager();
        return packageManager;
    }

    protected Void scanInBackground(Void... params) {
        reportStart();
        // The shared cache root exists only as a path here; a missing or unlistable directory
        // gives null children and skips this stage.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            String cacheRoot = getSystemCacheRoot(appContext);
            File dir = new File(cacheRoot);
            File[] children = dir.listFiles();
            if (children != null && children.length > 0) {
                SystemCache23 junk = new SystemCache23(appContext);
                for (File file : children) {
                    if (isCancelled()) break;
                    // This app's own directory is skipped, so its cache is never offered for
                    // cleaning.
                    if (file.getAbsolutePath().contains(appContext.getPackageName())) continue;
                    File cacheDir = new File(file, "cache");
                    if (cacheDir.exists()) {
                        junk.addPath(cacheDir.getAbsolutePath());
                    }
                }
                // The aggregate is added and reported even when no child had a "cache" folder.
                junkList.add(junk);
                reportJunk(junk);
                junk.refreshSize();
            }
        }
        long t1 = System.currentTimeMillis();

        List<PackageInfo> pkgInfoList = JunkScanner.getInstance().getInstalledPackages();
        JunkDao db = new JunkDao(appContext);
        // Keyed by package name; installed packages without a key are left for the stats stage.
        Map<String, AppCache> appCaches = db.getAppCaches(pkgInfoList);
        LogUtil.logTagged("AppCacheScanTask", "read app cache from db, cost:" + (System.currentTimeMillis() - t1) + "ms");
        for (PackageInfo pkgInfo : pkgInfoList) {
            if (isCancelled()) break;
            AppCache junk = appCaches.get(pkgInfo.packageName);
            if (junk != null && junk.getSize() > 0) {
                try {
                    // If the package cannot be found, the error is printed and the entry is still
                    // added, without app info.
                    junk.setAppInfo(getPackageManager().getApplicationInfo(junk.packageName, 0));
                } catch (PackageManager.NameNotFoundException e) {
                    e.printStackTrace();
                }
                junkList.add(junk);
                reportJunk(junk);
            }
        }
        appCacheDone = true;

        // Stats are requested only for packages that are not this app, do not start with one of
        // the listed name prefixes, are not the one exact name listed, and have no AppCache entry
        // yet.
        List<PackageInfo> diffPackages = new ArrayList<PackageInfo>();
        for (PackageInfo pkgInfo : pkgInfoList) {
            if (pkgInfo.packageName.equals(appContext.getPackageName())) continue;
            if (pkgInfo.packageName.startsWith("com.android.")) continue;
            if (pkgInfo.packageName.startsWith("com.qualcomm.")) continue;
            if (pkgInfo.packageName.startsWith("com.oppo.")) continue;
            if (pkgInfo.packageName.startsWith("com.huawei.")) continue;
            if (pkgInfo.packageName.startsWith("com.htc.")) continue;
            if (pkgInfo.packageName.equals("com.svox.pico")) continue;
            if (pkgInfo.packageName.startsWith("com.sec.")) continue;
            if (pkgInfo.packageName.startsWith("com.miui.")) continue;
            if (pkgInfo.packageName.startsWith("com.yulong.")) continue;
            if (pkgInfo.packageName.startsWith("com.google.android.")) continue;
            if (hasAppCache(pkgInfo.packageName)) continue;
            diffPackages.add(pkgInfo);
        }
        // Both counts are set before the first request, so a fast callback never compares against
        // a stale total.
        totalCount = diffPackages.size();
        completedCount = 0;
        for (PackageInfo pkgInfo : diffPackages) {
            if (isCancelled()) break;
            LogUtil.logTagged("AppCacheScanTask", "pkgName:" + pkgInfo.packageName);
            PackageStatsObserver observer = new PackageStatsObserver(pkgInfo, getPackageManager());
            requestPackageSize(pkgInfo.packageName, observer);
        }
        // On O and above, or with no package queried, the scan is marked done without waiting for
        // stats callbacks. Any that arrive later still add junk.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O || totalCount == 0) {
            systemCacheDone = true;
        }
        finishIfDone();
        return null;
    }

    /**
     * Calls getPackageSizeInfo by reflection on the PackageManager's runtime class; any exception,
     * such as the method being absent, is printed and not thrown.
     */
    public void requestPackageSize(final String packageName, IPackageStatsObserver.Stub observer) {
        try {
            LogUtil.logTagged("AppCacheScanTask", "getPackageInfo packageName:" + packageName);
            PackageManager pm = getPackageManager();
            Method getPackageSizeInfo = pm.getClass().getMethod("getPackageSizeInfo", String.class, IPackageStatsObserver.class);
            getPackageSizeInfo.invoke(pm, packageName, observer);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // 不清除回调
    @Override
    @MainThread
    protected void clearCallback(Void v) {
    }

    /**
     * Bridges the raw AsyncTask signature to the typed scan method.
     */
    @Override
    protected Object doInBackground(Object[] params) {
        return scanInBackground((Void[]) params);
    }

    /**
     * Runs the no-op clearCallback of this class, so the listener is kept after the background
     * work ends.
     */
    @Override
    @MainThread
    protected void onPostExecute(Object result) {
        clearCallback((Void) result);
    }
}
