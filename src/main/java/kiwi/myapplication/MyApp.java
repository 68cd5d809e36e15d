package kiwi.myapplication;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import unnamed.AppContextHolder;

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
