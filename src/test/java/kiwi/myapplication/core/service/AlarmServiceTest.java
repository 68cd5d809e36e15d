/*
 * Checks AlarmService's memory notice. ProcessMemory shadows ActivityManager so a process's memory
 * follows from its pid, and running() sets which processes exist. run() clears the notifications,
 * starts the service and waits until its config request has completed before reading the notice,
 * so an absent notice is not a race. setUp starts the config server, then stores the config
 * version and a threshold of 70 before the service is created.
 */
package kiwi.myapplication.core.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.app.AlarmManager;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Debug;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowActivityManager;
import org.robolectric.shadows.ShadowAlarmManager;

import java.util.ArrayList;
import java.util.List;

import kiwi.myapplication.core.activity.ScanActivity;
import unnamed.PrefUtils;
import unnamed.RemoteConfigTest;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = AlarmServiceTest.ProcessMemory.class)
public class AlarmServiceTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private final NotificationManager nm = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
    private ServiceController<AlarmService> service;

    /** A process holds as many MB as its pid. */
    @Implements(ActivityManager.class)
    public static class ProcessMemory extends ShadowActivityManager {
        @Implementation
        protected Debug.MemoryInfo[] getProcessMemoryInfo(int[] pids) {
            Debug.MemoryInfo info = new Debug.MemoryInfo();
            // otherPss counts KB, so a pid of 41 reports 41 MB; only pids[0] is read and one entry
            // is returned.
            info.otherPss = pids[0] * 1024;
            return new Debug.MemoryInfo[] {info};
        }
    }

    private void running(int... megabytes) {
        List<ActivityManager.RunningAppProcessInfo> list = new ArrayList<>();
        for (int mb : megabytes) {
            // The pid doubles as the MB figure, and the name is built from it.
            list.add(new ActivityManager.RunningAppProcessInfo("process" + mb, mb, null));
        }
        shadowOf((ActivityManager) app.getSystemService(Context.ACTIVITY_SERVICE)).setProcesses(list);
    }

    /** Runs the service as its alarm does, and waits until the config request it makes is answered. */
    private Notification run() throws InterruptedException {
        // Counted before the start, so the wait can tell this run's request from earlier ones.
        long requests = RemoteConfigTest.requests("/config");
        // Cancelling first means any notice found afterwards was posted by this run.
        nm.cancelAll();
        service.startCommand(0, 1);
        // Waits for exactly one more /config request and for no OkHttp worker thread to remain, so
        // the service's work after the answer has run.
        RemoteConfigTest.await(() -> RemoteConfigTest.requests("/config") == requests + 1 && Thread.getAllStackTraces()
                .keySet().stream().noneMatch(thread -> thread.getName().startsWith("OkHttp http")));
        return shadowOf(nm).getNotification(AlarmService.NOTICE_ID);
    }

    @Before
    public void setUp() throws Exception {
        RemoteConfigTest.startStandIn();
        // The served config is not newer, so the threshold stays the one set here (stored as the config does).
        PrefUtils.putLong("config_last_update_version", 2L);
        PrefUtils.putLong("memorycleannotice_threshold", 70L);
        // Created after the prefs are written, so the service starts from these values.
        service = Robolectric.buildService(AlarmService.class).create();
    }

    @Test
    public void pastTheThresholdTheNoticeShowsAndAScanIsAskedForAtMostOnceAnHour() throws Exception {
        // These sum to 71 MB, one past the threshold of 70; in the next test, 30 and 40 sum to
        // exactly 70 and post nothing.
        running(30, 41);
        Notification notice = run();
        assertNotNull(notice);
        assertEquals(ScanActivity.class.getName(), shadowOf(notice.contentIntent).getSavedIntent().getComponent().getClassName());
        // No scan_system_time is stored yet, so the notice also asks for a scan.
        assertTrue(PrefUtils.getBoolean("memory_need_scan", false));
        // A second run within the hour posts nothing.
        assertNull(run());
        // The last notice time is kept under "key"; moving it 61 minutes back lets the next run
        // notify again.
        PrefUtils.putLong("key", System.currentTimeMillis() - 61 * 60 * 1000);
        assertNotNull(run());

        ShadowAlarmManager.ScheduledAlarm alarm = shadowOf((AlarmManager) app.getSystemService(Context.ALARM_SERVICE))
                .getNextScheduledAlarm();
        // The service schedules itself to repeat every half hour, with its own intent as the
        // target.
        assertEquals(AlarmManager.INTERVAL_HALF_HOUR, alarm.getIntervalMs());
        assertEquals(AlarmService.class.getName(), shadowOf(alarm.operation).getSavedIntent().getComponent().getClassName());
    }

    @Test
    public void atTheThresholdNoNoticeAndAfterAScanWithinThreeHoursNoScanFlag() throws Exception {
        running(30, 40);
        assertNull(run());
        // A scan two hours ago is within three hours, so the notice still shows but
        // memory_need_scan stays false.
        PrefUtils.putLong("scan_system_time", System.currentTimeMillis() - 2 * 60 * 60 * 1000);
        running(30, 41);
        assertNotNull(run());
        assertFalse(PrefUtils.getBoolean("memory_need_scan", false));
    }
}
