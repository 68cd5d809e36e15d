/*
 * Background service with two jobs. onCreate arms an inexact repeating alarm that starts the
 * service again every half hour. Each start asks UpgradeManager for the config when idle and
 * passes the running processes and their memory to MemoryCleanNoticeListener, which can post the
 * notice through showMemoryCleanNotice.
 */
package kiwi.myapplication.core.service;

import android.app.AlarmManager;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;
import android.os.SystemClock;

import kiwi.myapplication.R;
import kiwi.myapplication.core.activity.ScanActivity;
import unnamed.MemoryCleanNoticeListener;
import unnamed.NotificationHelper;
import unnamed.RunningProcessQuery;
import unnamed.UpgradeManager;

/**
 * Runs every half hour (an alarm starts it again): asks for the config when no request is
 * running, and checks the running processes' memory for the memory-clean notice.
 */
public class AlarmService extends Service {
    /**
     * Passed as the notification ID every time the notice is posted.
     */
    static final int NOTICE_ID = 10001;

    @Override
    public void onCreate() {
        super.onCreate();
        // The same request code and FLAG_UPDATE_CURRENT give the same PendingIntent on every
        // onCreate, so the alarm is replaced rather than doubled. ELAPSED_REALTIME does not wake
        // the device, and the first run comes half an hour after creation.
        PendingIntent again = PendingIntent.getService(this, 0, new Intent(this, AlarmService.class), PendingIntent.FLAG_UPDATE_CURRENT);
        ((AlarmManager) getSystemService(Context.ALARM_SERVICE)).setInexactRepeating(AlarmManager.ELAPSED_REALTIME,
                SystemClock.elapsedRealtime() + AlarmManager.INTERVAL_HALF_HOUR, AlarmManager.INTERVAL_HALF_HOUR, again);
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        UpgradeManager.getInstance(this).requestConfigIfIdle();
        new MemoryCleanNoticeListener(this).checkMemoryNotice(RunningProcessQuery.getRunningProcessesWithMemory(this));
        // START_STICKY asks the system to recreate the service after it is killed, calling
        // onStartCommand again with a null intent.
        return START_STICKY;
    }

    /** Posts the memory-clean notice; a tap opens the scan. */
    public static void showMemoryCleanNotice(AlarmService service) {
        // Request code 0 with FLAG_UPDATE_CURRENT reuses one PendingIntent for every notice.
        PendingIntent scan = PendingIntent.getActivity(service, 0, new Intent(service, ScanActivity.class), PendingIntent.FLAG_UPDATE_CURRENT);
        NotificationHelper.show(service, (NotificationManager) service.getSystemService(Context.NOTIFICATION_SERVICE),
                service.getString(R.string.memory_notice_title), service.getString(R.string.memory_notice_text), NOTICE_ID, scan);
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
