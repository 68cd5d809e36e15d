package kiwi.myapplication.core.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import unnamed.LauncherStopRunnable;

/** Asks the launcher to pin the app's shortcut, then stops (LauncherStopRunnable). */
public class LuncherMakeService extends Service {

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        new Thread(new LauncherStopRunnable(this, intent)).start();
        return START_NOT_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
