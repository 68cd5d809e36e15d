/*
 * When started with the load-config action, the service asks AdConfigManager to fetch the ad
 * configuration and then stops itself. On API 26 and up it first posts a minimal-importance
 * foreground notice. startPreload refreshes the ad cache directly, without going through the
 * service.
 */
package cn.ads.demo.myadlibrary.internal.sdkapp;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.IBinder;

import kiwi.myapplication.R;
import unnamed.AdConfigManager;

/**
 * The ad library's service: "action_load_config" (at the first init, then by alarm) fetches the
 * ad config. Started in the foreground from API 26, so it shows its notice while it starts.
 */
public class AdPreloadService extends Service {

    /** Loads the slots' ads ahead, from the config stored at the last fetch. */
    public static void startPreload(Context context) {
        // Calls the manager directly, so the service does not need to be running.
        AdConfigManager.getInstance().refreshCache();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationManager manager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
            manager.createNotificationChannel(new NotificationChannel("ads", getString(R.string.ad_service_channel), NotificationManager.IMPORTANCE_MIN));
            // A service started with startForegroundService must call startForeground soon after,
            // or the system stops the app; calling it before any work meets that rule. Creating
            // the channel again on each start is allowed and leaves an existing channel in place.
            startForeground(1, new Notification.Builder(this, "ads").setSmallIcon(R.mipmap.ic_launcher)
                    .setContentTitle(getString(R.string.ad_service_notice)).build());
        }
        // The null check covers a start that comes with no intent.
        if (intent != null && "action_load_config".equals(intent.getAction())) {
            AdConfigManager.getInstance().loadConfig();
        }
        stopSelf(startId);
        return START_NOT_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
