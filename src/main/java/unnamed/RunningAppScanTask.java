/*
 * Lists running processes from RunningProcessQuery and reports each as a RunningAppInfo with name,
 * icon, system flag and memory size, then reports RAM_JUNK. A process whose name is an installed
 * package takes that package's label, icon and FLAG_SYSTEM. Any other process is marked system,
 * named by its process name, and gets the icon of the app whose process name matches the part
 * before ':', or a bundled drawable. Entries are kept in runningApps and reported one at a time.
 */
package unnamed;

import android.app.ActivityManager;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.os.Environment;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import kiwi.myapplication.R;
import kiwi.myapplication.model.manager.junk.type.JunkType;
import kiwi.myapplication.model.manager.junk.type.RunningAppInfo;

/**
 * 正在运行App扫描
 */
public class RunningAppScanTask extends JunkScanTask {
    /**
     * Holds the context as passed, unlike the inherited appContext.
     */
    Context context;
    ActivityManager activityManager = null;
    PackageManager packageManager = null;
    private List<RunningAppInfo> runningApps = new ArrayList<RunningAppInfo>();
    private static final String externalStorageRoot = Environment.getExternalStorageDirectory().getAbsolutePath();

    private Set<String> seenProcesses = new HashSet<String>();

    public RunningAppScanTask(JunkScanListener callback, Context context) {
        super(callback, context);
        this.context = context;
        // If a lookup fails, the field stays null.
        try {
            activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
            packageManager = context.getApplicationContext().getPackageManager();
        } catch (Exception e) {

        }

    }

    /**
     * Returns the first app whose processName matches exactly, or null for a null name or no
     * match. It fetches the full application list, including packages uninstalled with data kept,
     * on every call.
     */
    public ApplicationInfo findAppByProcess(String processName) {
        ApplicationInfo app = null;
        if (processName == null) return null;
        final List<ApplicationInfo> apps = packageManager.getInstalledApplications(PackageManager.GET_UNINSTALLED_PACKAGES);
        for (ApplicationInfo info : apps) {
            if (processName.equals(info.processName)) {
                app = info;
                break;
            }
        }

        return app;
    }

    protected Void scanInBackground(Void... params) {
        reportStart();
        List<RunningProcessInfo> processes = RunningProcessQuery.getRunningProcesses(context);//活动应用进程

        for (RunningProcessInfo process : processes) {
            RunningAppInfo item = new RunningAppInfo(process.processName, process.pid, process.uid);

            try {
                // The process name is looked up directly as a package name; a miss throws and goes
                // to the fallback below.
                ApplicationInfo app = packageManager.getApplicationInfo(process.processName, 0);
                if ((app.flags & ApplicationInfo.FLAG_SYSTEM) != 0) {
                    item.isSystem = true;
                } else {
                    item.isSystem = false;
                }
                item.icon = app.loadIcon(packageManager);
                item.appName = app.loadLabel(packageManager).toString();


            } catch (PackageManager.NameNotFoundException e) {
                //进程名对应的包未安装
                Drawable icon;
                ApplicationInfo app;
                // A name with no colon gets no lookup and so falls to the bundled icon.
                if (process.processName.indexOf(":") != -1) {//去掉冒号后的部分，如 com.tencent.mobileqq:msf 即 com.tencent.mobileqq
                    app = findAppByProcess(process.processName.split(":")[0]);
                } else {
                    app = null;
                }
                if (app != null) {
                    icon = app.loadIcon(packageManager);
                } else {
                    Resources res = context.getResources();
                    icon = res.getDrawable(R.drawable.ic_junk_ad_files);
                }
                item.icon = icon;
                item.isSystem = true;//屏蔽这部分 后台进程
                item.appName = process.processName;

            }

            // Computed after either branch, so every process gets a memory size.
            item.memorySize = MemoryCalculator.getMemorySize(activityManager, process);
            runningApps.add(item);
            reportJunk(item);
        }

        reportType(JunkType.RAM_JUNK);
        return null;
    }

    @Override
    protected Object doInBackground(Object[] params) {
        return scanInBackground((Void[]) params);
    }
}
