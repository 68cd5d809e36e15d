package com.google.android.aio.service;

import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.IBinder;

import com.google.android.aio.activity.BaseActivity;
import com.google.android.aio.bean.AdConfig;
import com.google.android.aio.fragment.chargerfragment.ChargerFragment;
import com.google.android.aio.fragment.chargerfragment.DefenderFragment;
import com.google.android.aio.fragment.chargerfragment.LockerFragment;
import com.google.android.aio.fragment.chargerfragment.NotificationPanelFragment;
import com.google.gson.Gson;

import unnamed.AdConfigInfo;
import unnamed.ConfigConditions;
import unnamed.PrefUtils;
import unnamed.PrefsObjectStore;

/**
 * Shows the screen of each power event over whatever is in front: power connected, the charging
 * screen; power disconnected, the defender; screen off, the lock screen; unlock, the notification
 * panel; none while the config (AdManager.init, its updates) is locked or paused, which is kept
 * across starts. Each config it
 * gets is sent back to the app's AdManager (CONFIG_UPDATED).
 */
public class Charger extends Service {
    private AdConfig config;

    private final BroadcastReceiver events = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            show(intent.getAction());
        }
    };

    public static <T> T readExtra(Intent intent, String name, Class<T> type) {
        String json = intent.getStringExtra(name);
        return json == null ? null : new Gson().fromJson(json, type);
    }

    /** The locked and paused flags stored at their last update stay in each config handed on. */
    public static void start(Context context, AdConfig config) {
        config.setAdLocked(PrefUtils.getBoolean(context, "aio_ad_locked", false));
        config.setAdPaused(PrefUtils.getBoolean(context, "aio_ad_paused", false));
        context.startService(new Intent(context, Charger.class).putExtra("config", PrefsObjectStore.toJsonString(config)));
    }

    public static void updateAdLocked(Context context, AdConfig config) {
        PrefUtils.putBoolean(context, "aio_ad_locked", config.isAdLocked());
        start(context, config);
    }

    public static void updateAdPaused(Context context, AdConfig config) {
        PrefUtils.putBoolean(context, "aio_ad_paused", config.isAdPaused());
        start(context, config);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        IntentFilter filter = new IntentFilter(Intent.ACTION_POWER_CONNECTED);
        filter.addAction(Intent.ACTION_POWER_DISCONNECTED);
        filter.addAction(Intent.ACTION_SCREEN_OFF);
        filter.addAction(Intent.ACTION_USER_PRESENT);
        registerReceiver(events, filter);
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        AdConfig update = intent == null ? null : readExtra(intent, "config", AdConfig.class);
        if (update != null) {
            config = update;
            sendBroadcast(new Intent("mobi.android.adlibrary.CONFIG_UPDATED").setPackage(getPackageName())
                    .putExtra("config", PrefsObjectStore.toJsonString(config))
                    .putExtra("config_info", PrefsObjectStore.toJsonString(new AdConfigInfo())));
        }
        return START_STICKY;
    }

    void show(String event) {
        if (config == null || !ConfigConditions.Condition.check(config)) {
            return;
        }
        switch (event) {
            case Intent.ACTION_POWER_CONNECTED:
                BaseActivity.start(this, ChargerFragment.class, config.getChargerSlotId());
                break;
            case Intent.ACTION_POWER_DISCONNECTED:
                BaseActivity.start(this, DefenderFragment.class, config.getDefenderSlotId());
                break;
            case Intent.ACTION_SCREEN_OFF:
                BaseActivity.start(this, LockerFragment.class, config.getLockerSlotId());
                break;
            default:
                BaseActivity.start(this, NotificationPanelFragment.class, config.getNotificationSlotId());
        }
    }

    @Override
    public void onDestroy() {
        unregisterReceiver(events);
        super.onDestroy();
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
