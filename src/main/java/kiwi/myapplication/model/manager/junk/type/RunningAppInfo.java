package kiwi.myapplication.model.manager.junk.type;

import android.app.ActivityManager;
import android.content.Context;
import android.graphics.drawable.Drawable;

import unnamed.AppContextHolder;

/**
 * A running process; clean stops its app's background processes.
 */
public class RunningAppInfo extends BaseJunkInfo {
    public boolean isSystem;
    public Drawable icon;
    public String appName;
    public long memorySize;
    private final String processName;

    public RunningAppInfo(String processName, int pid, int uid) {
        this.processName = processName;
    }

    @Override
    public long getSize() {
        return memorySize;
    }

    @Override
    public CharSequence getName() {
        return appName;
    }

    @Override
    public Drawable getIcon() {
        return icon;
    }

    @Override
    public void clean() {
        ActivityManager am = (ActivityManager) AppContextHolder.getContext()
                .getSystemService(Context.ACTIVITY_SERVICE);
        am.killBackgroundProcesses(processName.split(":")[0]);
    }
}
