package kiwi.myapplication;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Process;

import java.util.List;

import kiwi.myapplication.core.broadcast.HomeReceiver;
import kiwi.myapplication.core.broadcast.PackageAddedReceiver;
import kiwi.myapplication.core.service.AlarmService;
import kiwi.myapplication.keepprocesslivedemo.GuardService;
import kiwi.myapplication.keepprocesslivedemo.StepService;
import unnamed.AdCallbackListener;
import unnamed.AdManager;
import unnamed.AdConfigManager;
import unnamed.AdSdkEventListener;
import unnamed.AppContextHolder;
import unnamed.ExtraCallbacks;
import unnamed.ExtraCallbacksListener;
import unnamed.LeadSdkEventListener;
import unnamed.ServiceCallbacks;
import unnamed.ServiceCallbacksListener;
import unnamed.Statistics;

public class MyApp extends Application implements Application.ActivityLifecycleCallbacks {

    private static MyApp instance;

    private int activityCount;

    public static int getActivityCount() {
        return instance == null ? 0 : instance.activityCount;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        AppContextHolder.setContext(this);
        registerActivityLifecycleCallbacks(this);
        if (isGuardProcess()) {
            // GuardService's own process: the app's receivers, services and SDKs run in the main one.
            return;
        }
        ServiceCallbacks.listener = new ServiceCallbacksListener(this);
        ExtraCallbacks.listener = new ExtraCallbacksListener(this);
        Statistics.getInstance().setEventCallback(new LeadSdkEventListener(this));
        registerReceiver(new HomeReceiver(), new IntentFilter(Intent.ACTION_CLOSE_SYSTEM_DIALOGS));
        IntentFilter added = new IntentFilter(Intent.ACTION_PACKAGE_ADDED);
        added.addDataScheme("package");
        registerReceiver(new PackageAddedReceiver(), added);
        startService(new Intent(this, AlarmService.class));
        startService(new Intent(this, GuardService.class));
        startService(new Intent(this, StepService.class));
        AdManager.init(this, getPackageName(), getString(R.string.aio_channel), new AdCallbackListener(this));
        AdConfigManager.getInstance().initialize(this, getPackageName(), getPackageName(), getString(R.string.ad_config_url),
                null, null, new AdSdkEventListener(this));
    }

    private boolean isGuardProcess() {
        ActivityManager am = (ActivityManager) getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningAppProcessInfo> processes = am.getRunningAppProcesses();
        if (processes != null) {
            for (ActivityManager.RunningAppProcessInfo process : processes) {
                if (process.pid == Process.myPid()) {
                    return process.processName.endsWith(":guard");
                }
            }
        }
        return false;
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        activityCount++;
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        activityCount--;
    }

    @Override
    public void onActivityStarted(Activity activity) {
    }

    @Override
    public void onActivityResumed(Activity activity) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }
}
