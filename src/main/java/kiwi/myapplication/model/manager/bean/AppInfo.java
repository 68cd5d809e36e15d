package kiwi.myapplication.model.manager.bean;

import android.graphics.drawable.Drawable;

/**
 * An installed app as the lists show it: package, name, version code and icon.
 */
public class AppInfo {
    private final String packageName;
    private final String appName;
    private final int versionCode;
    private final Drawable appIcon;

    public AppInfo(String packageName, String appName, int versionCode, Drawable appIcon) {
        this.packageName = packageName;
        this.appName = appName;
        this.versionCode = versionCode;
        this.appIcon = appIcon;
    }

    public String getPackageName() {
        return packageName;
    }

    public String getAppName() {
        return appName;
    }

    public int getVersionCode() {
        return versionCode;
    }

    public Drawable getAppIcon() {
        return appIcon;
    }
}
