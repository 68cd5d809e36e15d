/*
 * A notification listener that removes notifications from apps the user chose and records them.
 * Each posted notification passes a set of checks. One that passes is cancelled and saved at the
 * front of the static history, the list is re-sorted, the count notification is re-posted, and
 * ACTION_UPDATE is broadcast so an open HistoryActivity can follow. The static state and history
 * are shared with the screens in this package. onCreate registers a "notification.delete" receiver
 * that lives as long as the service.
 */
package com.android.notificationlibrary;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.service.notification.NotificationListenerService;
import android.service.notification.StatusBarNotification;
import android.widget.RemoteViews;

import java.util.ArrayList;
import java.util.Collections;

import unnamed.DeleteNotificationReceiver;
import unnamed.HistoryComparator;
import unnamed.InstalledAppsManager;
import unnamed.NotificationFactory;
import unnamed.Statistics;

/**
 * Removes the notifications of the apps chosen in NotificationActivity while the cleaner is on,
 * keeps them in the history and shows their count in notification 1111.
 */
public class NotificationMonitor extends NotificationListenerService {

    /** -1 while no monitor runs. */
    public static int state = -1;
    /** The removed notifications, newest first; HistoryActivity shows a copy. */
    public static ArrayList<HistoryBean> historyList = new ArrayList<>();
    /**
     * HistoryActivity registers for this action, so both sides must use the same string.
     */
    static final String ACTION_UPDATE = "notification.update";

    private DeleteNotificationReceiver deleteReceiver;

    @Override
    public void onCreate() {
        super.onCreate();
        // 0 marks a running monitor; onDestroy puts it back to -1.
        state = 0;
        deleteReceiver = new DeleteNotificationReceiver(this);
        registerReceiver(deleteReceiver, new IntentFilter("notification.delete"));
        refreshNotification(this);
    }

    @Override
    public void onDestroy() {
        state = -1;
        unregisterReceiver(deleteReceiver);
        super.onDestroy();
    }

    @Override
    public void onNotificationPosted(StatusBarNotification sbn) {
        SharedPreferences preferences = getSharedPreferences("notificationapp", MODE_PRIVATE);
        String packname = sbn.getPackageName();
        // A notification is kept only if the cleaner is on (the default), it can be cleared, it is
        // not this app's own (so notification 1111 is never removed), its package is not in
        // Statistics.allowedPackages, and its app label is among the chosen names. Matching is by
        // label, so two apps with the same label are chosen together.
        if (!preferences.getBoolean("notification_toggle", true) || !sbn.isClearable()
                || getPackageName().equals(packname) || Statistics.allowedPackages.contains(packname)
                || !InstalledAppsManager.loadAppNames(preferences).contains(getLabel(packname))) {
            return;
        }
        // Cancelled before it is recorded; the saved fields below come from the
        // StatusBarNotification object passed in.
        cancelNotification(sbn.getKey());
        HistoryBean bean = new HistoryBean();
        bean.packname = packname;
        bean.postTime = sbn.getPostTime();
        bean.title = sbn.getNotification().extras.getCharSequence(Notification.EXTRA_TITLE);
        bean.text = sbn.getNotification().extras.getCharSequence(Notification.EXTRA_TEXT);
        bean.intent = sbn.getNotification().contentIntent;
        // Inserted at the front, then the list is re-sorted by HistoryComparator, so its final
        // place depends on that comparator.
        historyList.add(0, bean);
        Collections.sort(historyList, new HistoryComparator());
        refreshNotification(this);
        // Sent after the count is refreshed, so an open history screen can pick up the new item.
        sendBroadcast(new Intent(ACTION_UPDATE));
    }

    /** The label the app list stores for a package (AppListLoader), or null. */
    private String getLabel(String packname) {
        PackageManager pm = getPackageManager();
        try {
            // Returns null for a package that is not installed.
            return pm.getApplicationLabel(pm.getApplicationInfo(packname, 0)).toString();
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }

    /** Posts notification 1111 with the history's count while the cleaner is on; a tap opens the history. */
    public static void refreshNotification(Context context) {
        // While the cleaner is off, no count notification is posted and an existing one is left as
        // it is.
        if (!context.getSharedPreferences("notificationapp", MODE_PRIVATE).getBoolean("notification_toggle", true)) {
            return;
        }
        NotificationManager manager = (NotificationManager) context.getSystemService(NOTIFICATION_SERVICE);
        Notification notification = NotificationFactory.createNotification(manager, context);
        RemoteViews views = new RemoteViews(context.getPackageName(), R.layout.mnmn_notification);
        // The string resource receives the history size as its format argument.
        views.setTextViewText(R.id.mnmn_notification_count,
                context.getString(R.string.mnmn_notification_count, historyList.size()));
        notification.contentView = views;
        Intent intent = new Intent(context, HistoryActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // With request code 0 and no flags, repeated calls get back the same PendingIntent for
        // this intent.
        notification.contentIntent = PendingIntent.getActivity(context, 0, intent, 0);
        // The fixed id 1111 makes each call replace the previous count notification instead of
        // adding another.
        manager.notify(1111, notification);
    }
}
