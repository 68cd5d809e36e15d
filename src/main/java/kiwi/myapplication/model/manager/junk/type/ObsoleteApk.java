package kiwi.myapplication.model.manager.junk.type;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.graphics.drawable.Drawable;

import java.io.File;

/**
 * An APK file on storage. It starts checked only when its app is installed already, so the one
 * copy of an app that is not installed is kept unless the user checks it.
 */
public class ObsoleteApk extends BaseJunkInfo {
    private final Context context;
    private final String label;
    private final File apk;
    private final ApplicationInfo appInfo;

    public ObsoleteApk(Context context, String label, String packageName, String apkPath,
            boolean installed, ApplicationInfo appInfo) {
        this.context = context;
        this.label = label;
        this.apk = new File(apkPath);
        this.appInfo = appInfo;
        setChecked(installed);
    }

    @Override
    public long getSize() {
        return apk.length();
    }

    @Override
    public CharSequence getName() {
        return label;
    }

    @Override
    public Drawable getIcon() {
        return appInfo.loadIcon(context.getPackageManager());
    }

    @Override
    public void clean() {
        apk.delete();
    }
}
