package kiwi.myapplication.model.manager.junk.type;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.graphics.drawable.Drawable;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import kiwi.myapplication.R;
import unnamed.FileSizeUtil;

/**
 * An app's cache folders on storage. The size is measured by refreshSize.
 */
public class AppCache extends BaseJunkInfo {
    public String packageName;
    protected final Context context;
    private final List<String> paths = new ArrayList<String>();
    private long size;
    private ApplicationInfo appInfo;

    public AppCache(Context context, String packageName) {
        this.context = context;
        this.packageName = packageName;
    }

    public void addPath(String path) {
        paths.add(path);
    }

    public void setAppInfo(ApplicationInfo appInfo) {
        this.appInfo = appInfo;
    }

    public void refreshSize() {
        size = 0;
        for (String path : paths) {
            size += FileSizeUtil.getSize(new File(path));
        }
    }

    @Override
    public long getSize() {
        return size;
    }

    @Override
    public CharSequence getName() {
        return appInfo == null ? packageName : appInfo.loadLabel(context.getPackageManager());
    }

    @Override
    public Drawable getIcon() {
        return appInfo == null ? context.getResources().getDrawable(R.mipmap.ic_launcher)
                : appInfo.loadIcon(context.getPackageManager());
    }

    @Override
    public void clean() {
        for (String path : paths) {
            delete(new File(path));
        }
        refreshSize();
    }
}
