package kiwi.myapplication.model.manager.junk.type;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.IPackageDataObserver;
import android.content.pm.PackageManager;

/**
 * An app's cache as the system counts it (PackageStats). Clean asks the system to free the apps'
 * caches (freeStorageAndNotify, permission CLEAR_APP_CACHE) without waiting for its answer.
 */
public class SystemCache extends AppCache {
    private final String label;
    private long cacheSize;

    public SystemCache(Context context, String label, String packageName, long cacheSize, String path,
            ApplicationInfo appInfo) {
        super(context, packageName);
        this.label = label;
        this.cacheSize = cacheSize;
        setAppInfo(appInfo);
        if (path != null) addPath(path);
    }

    @Override
    public long getSize() {
        return cacheSize + super.getSize();
    }

    @Override
    public CharSequence getName() {
        return label;
    }

    @Override
    public void clean() {
        super.clean();
        try {
            PackageManager pm = context.getPackageManager();
            pm.getClass().getMethod("freeStorageAndNotify", long.class, IPackageDataObserver.class)
                    .invoke(pm, Long.MAX_VALUE, null);
        } catch (Exception e) {
            e.printStackTrace();
        }
        cacheSize = 0;
    }
}
