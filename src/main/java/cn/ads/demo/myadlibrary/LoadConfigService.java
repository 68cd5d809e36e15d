/*
 * A started service with no work of its own: each start stops itself at once and asks not to be
 * restarted.
 */
package cn.ads.demo.myadlibrary;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

/**
 * Started once at the ad library's first init; the config itself is loaded by AdPreloadService,
 * so this service has no work of its own.
 */
public class LoadConfigService extends Service {
    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // stopSelf(startId) stops the service only if no later start has arrived in the meantime.
        stopSelf(startId);
        return START_NOT_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
