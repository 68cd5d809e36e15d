/*
 * Robolectric tests drive the notification cleaner end to end. Fake apps are installed through
 * AppStart, and the settings screen decides which apps are blocked. Notifications are delivered
 * through NotificationMonitor.onNotificationPosted, and the tests check that a blocked app's
 * notifications leave the active list and land, newest first, in the static historyList. Other
 * tests cover the guide, history and settings screens and the popup. post() registers each
 * notification with the shadow before delivering it, so getActiveNotifications shows what the
 * monitor removed.
 */
package com.android.notificationlibrary;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.net.Uri;
import android.os.Looper;
import android.os.Parcel;
import android.os.Process;
import android.provider.Settings;
import android.service.notification.StatusBarNotification;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.function.BooleanSupplier;

import kiwi.myapplication.AppStart;
import kiwi.myapplication.core.activity.core.MainCoreActivity;

@RunWith(RobolectricTestRunner.class)
public class NotificationCleanerTest {

    private final Application app = RuntimeEnvironment.getApplication();
    private final NotificationManager manager = app.getSystemService(NotificationManager.class);

    /**
     * NotificationMonitor's fields are static and would carry over from an earlier test in the
     * same process, so this reset must run before any monitor is built.
     */
    @Before
    public void noMonitorYet() {
        NotificationMonitor.state = -1;
        NotificationMonitor.historyList.clear();
    }

    @Test
    public void homeOpensTheGuideUntilAccessIsGrantedAndTheMonitorKeepsTheBlockedAppsNotifications() throws Exception {
        AppStart.install("com.example.game", "Game", 0);
        AppStart.install("com.whatsapp", "WhatsApp", 0);
        openSettings(); // first start: Game is blocked, messengers are not
        MainCoreActivity home = Robolectric.buildActivity(MainCoreActivity.class).setup().get();
        // Without listener access, the home notification tile starts the guide, and the guide
        // stays open while access is missing.
        home.findViewById(kiwi.myapplication.R.id.home_notification).performClick();
        Intent toGuide = shadowOf(home).getNextStartedActivity();
        ActivityController<GuidActivity> guide = Robolectric.buildActivity(GuidActivity.class, toGuide).setup();
        assertFalse(guide.get().isFinishing());

        // Creating the monitor already shows the summary notification under id 1111.
        NotificationMonitor monitor = Robolectric.buildService(NotificationMonitor.class).create().get();
        assertNotNull(shadowOf(manager).getNotification(1111));
        post(monitor, "com.example.game", 1, 1000);
        post(monitor, "com.whatsapp", 2, 1000);
        post(monitor, "com.example.game", 3, 1000);
        // Only the messenger's notification stays active; both game notifications were removed and
        // recorded, newest first.
        assertEquals(Arrays.asList("com.whatsapp2"), titles(monitor.getActiveNotifications()));
        assertEquals(Arrays.asList("com.example.game3", "com.example.game1"), titles(NotificationMonitor.historyList));
        Notification summary = shadowOf(manager).getNotification(1111);
        // The summary's RemoteViews are inflated into a throwaway FrameLayout so the count text
        // can be read.
        assertEquals("2 notifications cleaned", ((TextView) summary.contentView.apply(app, new FrameLayout(app))
                .findViewById(R.id.mnmn_notification_count)).getText().toString());
        assertEquals(HistoryActivity.class.getName(), shadowOf(summary.contentIntent).getSavedIntent().getComponent().getClassName());

        // Access is granted by writing the monitor's component to the secure setting. The guide
        // checks again on resume, so pause().resume() is what makes it finish.
        Settings.Secure.putString(app.getContentResolver(), "enabled_notification_listeners",
                new ComponentName(app, NotificationMonitor.class).flattenToString());
        guide.pause().resume();
        assertTrue(guide.get().isFinishing());
        // The guide hands on to the history, which lists both cleaned notifications.
        HistoryActivity history = (HistoryActivity) AppStart.follow(guide.get());
        assertEquals(2, HistoryActivity.getListView(history).getAdapter().getCount());
    }

    @Test
    public void historyOpensDeletesCleansAndFollowsNewItemsAfterItsEnterAnimation() throws Exception {
        AppStart.install("com.example.game", "Game", 0);
        openSettings();
        NotificationMonitor monitor = Robolectric.buildService(NotificationMonitor.class).create().get();
        // Posts three game notifications at 1000, 2000 and 3000 ms, all blocked, so history holds
        // game3, game2, game1.
        for (int i = 1; i <= 3; i++) {
            post(monitor, "com.example.game", i, 1000 * i);
        }
        // Writes a ViewAttrs in the order its CREATOR reads it: the view id, then four floats,
        // whose third, 20, is the start width that the first-frame scale check below relies on.
        Parcel parcel = Parcel.obtain();
        parcel.writeInt(R.id.mnmn_history_title);
        parcel.writeFloat(0f);
        parcel.writeFloat(0f);
        parcel.writeFloat(20f);
        parcel.writeFloat(10f);
        // Rewinds the parcel so createFromParcel reads from the first int.
        parcel.setDataPosition(0);
        Intent intent = new Intent(app, HistoryActivity.class).putParcelableArrayListExtra("easy_transition_options",
                new ArrayList<>(Arrays.asList(EasyTransitionOptions.ViewAttrs.CREATOR.createFromParcel(parcel))));
        // Only create() runs at first, so the icon sequence can be checked before the activity
        // starts.
        ActivityController<HistoryActivity> controller = Robolectric.buildActivity(HistoryActivity.class, intent).create();
        HistoryActivity history = controller.get();
        ViewGroup icons = (ViewGroup) history.findViewById(R.id.mnmn_history_icon1).getParent();
        // The sixth icon is the last to appear, so once it is visible all six must be.
        await(() -> icons.getChildAt(5).getVisibility() == View.VISIBLE); // the timer's icon sequence
        for (int i = 0; i < 6; i++) {
            assertEquals(View.VISIBLE, icons.getChildAt(i).getVisibility());
        }
        View title = history.findViewById(R.id.mnmn_history_title);
        // The one-element array lets the lambda store the first non-zero scaleX it sees. After a
        // second of run time, the title should have gone from 20 / width on the first frame to
        // full scale 1.
        float[] firstFrame = {0f};
        title.getViewTreeObserver().addOnPreDrawListener(() -> {
            firstFrame[0] = firstFrame[0] == 0f ? title.getScaleX() : firstFrame[0];
            return true;
        });
        controller.start().resume().visible();
        AppStart.run(history, Duration.ofSeconds(1));
        assertEquals(20f / title.getWidth(), firstFrame[0], 1e-4);
        assertEquals(1f, title.getScaleX(), 0f);

        ListView list = history.findViewById(R.id.mnmn_history_list);
        assertEquals(Arrays.asList("com.example.game3", "com.example.game2", "com.example.game1"), titles(HistoryActivity.getHistoryList(history)));
        list.getChildAt(0).performClick();
        assertEquals(Uri.parse("app://com.example.game/3"), shadowOf(app).getNextStartedActivity().getData());
        // Deleting a row removes the entry from both the screen's list and the monitor's static
        // history. Idling the main looper runs the posted work before the checks.
        list.getChildAt(0).findViewById(R.id.mnmn_history_item_delete).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Arrays.asList("com.example.game2", "com.example.game1"), titles(HistoryActivity.getHistoryList(history)));
        assertEquals(Arrays.asList("com.example.game2", "com.example.game1"), titles(NotificationMonitor.historyList));

        // A newly cleaned notification reaches the open history without reopening it.
        post(monitor, "com.example.game", 4, 4000);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(3, list.getAdapter().getCount());

        // Clean empties both lists, shows the empty view and changes the title to the great-state
        // string.
        history.findViewById(R.id.mnmn_history_clean).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(0, list.getAdapter().getCount());
        assertTrue(NotificationMonitor.historyList.isEmpty());
        assertEquals(View.VISIBLE, history.findViewById(R.id.mnmn_history_empty).getVisibility());
        assertEquals(app.getString(R.string.mnmn_notification_great_state), ((TextView) title).getText().toString());

        // After the empty state, a fresh cleaned notification makes the list visible again with
        // one row.
        post(monitor, "com.example.game", 5, 5000);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.VISIBLE, list.getVisibility());
        assertEquals(1, list.getAdapter().getCount());

        // The settings button closes the history and opens NotificationActivity.
        history.findViewById(R.id.mnmn_history_settings).performClick();
        assertTrue(history.isFinishing());
        assertEquals(NotificationActivity.class.getName(), shadowOf(history).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void settingsToggleTheCleanerAndItsNotificationAndBlockTheChosenApp() throws Exception {
        AppStart.install("com.whatsapp", "WhatsApp", 0);
        NotificationMonitor monitor = Robolectric.buildService(NotificationMonitor.class).create().get();
        // With the cleaner on, the summary notification 1111 is present and the hint is hidden.
        NotificationActivity settings = openSettings();
        View hint = settings.findViewById(R.id.mnmn_toggle_hint);
        assertNotNull(shadowOf(manager).getNotification(1111));
        assertEquals(View.INVISIBLE, hint.getVisibility());

        // Each toggle click flips both: off cancels notification 1111 and shows the hint, and the
        // second click restores them.
        settings.findViewById(R.id.mnmn_toggle).performClick();
        assertNull(shadowOf(manager).getNotification(1111));
        assertEquals(View.VISIBLE, hint.getVisibility());
        settings.findViewById(R.id.mnmn_toggle).performClick();
        assertNotNull(shadowOf(manager).getNotification(1111));
        assertEquals(View.INVISIBLE, hint.getVisibility());

        // Before the stop button is pressed, the messenger's notification stays active.
        // Afterwards, its next one is removed and stored.
        post(monitor, "com.whatsapp", 1, 1000);
        row(settings, "WhatsApp").findViewById(R.id.mnmn_app_stop).performClick();
        post(monitor, "com.whatsapp", 2, 2000);
        assertEquals(Arrays.asList("com.whatsapp1"), titles(monitor.getActiveNotifications()));
        assertEquals(Arrays.asList("com.whatsapp2"), titles(NotificationMonitor.historyList));
    }

    @Test
    public void firstStartBlocksTheInstalledAppsButMessengersAndAListedAppCanBeUnblocked() throws Exception {
        AppStart.install("com.example.game", "Game", 0);
        AppStart.install("com.whatsapp", "WhatsApp", 0);
        AppStart.install("com.example.system", "System", ApplicationInfo.FLAG_SYSTEM);
        AppStart.install("com.android.settings", "Settings", ApplicationInfo.FLAG_SYSTEM);
        NotificationMonitor monitor = Robolectric.buildService(NotificationMonitor.class).create().get();
        NotificationActivity settings = openSettings();
        ListView list = NotificationActivity.getListView(settings);
        // Each row prints as the item's packageName plus "+" when selected. Only Game starts
        // selected, messengers and Settings do not, and com.example.system, which has FLAG_SYSTEM,
        // is left out.
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            rows.add(((unnamed.AppItem) list.getAdapter().getItem(i)).packageName + (((unnamed.AppItem) list.getAdapter().getItem(i)).selected ? "+" : ""));
        }
        assertEquals("[Game+, Phone Care, WhatsApp, Settings]", rows.toString());

        // Unblocking Game with its stop button also drops Game's earlier entry from the history.
        post(monitor, "com.example.game", 1, 1000);
        assertEquals(1, NotificationMonitor.historyList.size());
        row(settings, "Game").findViewById(R.id.mnmn_app_stop).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(NotificationMonitor.historyList.isEmpty());
        // After that, Game's notifications stay active.
        post(monitor, "com.example.game", 2, 2000);
        assertEquals(Arrays.asList("com.example.game2"), titles(monitor.getActiveNotifications()));

        // A freshly opened settings screen still shows Game unselected, so the choice is stored.
        NotificationActivity again = openSettings();
        assertFalse(((unnamed.AppItem) NotificationActivity.getListView(again).getAdapter().getItem(0)).selected);
    }

    @Test
    public void guideOpensTheListenerSettingsOrClosesAndThePopupLeavesWithItsExitAnimation() {
        GuidActivity guide = Robolectric.buildActivity(GuidActivity.class).setup().get();
        // The open button sends the user to the system notification-listener settings, and close
        // finishes the guide.
        guide.findViewById(R.id.mnmn_guid_open).performClick();
        assertEquals(Settings.ACTION_NOTIFICATION_LISTENER_SETTINGS, shadowOf(guide).getNextStartedActivity().getAction());
        guide.findViewById(R.id.mnmn_guid_close).performClick();
        assertTrue(guide.isFinishing());

        AdActivity popup = Robolectric.buildActivity(AdActivity.class).setup().get();
        // The popup's settings button opens NotificationActivity, but the popup finishes only
        // after a second of run time, once its exit animation has played.
        popup.findViewById(R.id.mnmn_ad_settings).performClick();
        assertEquals(NotificationActivity.class.getName(), shadowOf(popup).getNextStartedActivity().getComponent().getClassName());
        assertFalse(popup.isFinishing());
        AppStart.run(popup, Duration.ofSeconds(1));
        assertTrue(popup.isFinishing());

        popup = Robolectric.buildActivity(AdActivity.class).setup().get();
        // Dismiss fades the popup to alpha 0 before it finishes.
        popup.findViewById(R.id.mnmn_ad_dismiss).performClick();
        AppStart.run(popup, Duration.ofSeconds(1));
        assertEquals(0f, popup.findViewById(R.id.mnmn_ad_popup).getAlpha(), 0f);
        assertTrue(popup.isFinishing());
    }

    /** Opens the cleaner's settings and waits for its app list. */
    private NotificationActivity openSettings() throws InterruptedException {
        // The app list loads asynchronously, so await polls with real sleeps until the loading
        // view is GONE.
        NotificationActivity settings = Robolectric.buildActivity(NotificationActivity.class).setup().get();
        await(() -> NotificationActivity.getLoadingView(settings).getVisibility() == View.GONE);
        return settings;
    }

    /** A notification of the app, titled package + id, whose tap opens app://package/id. */
    private void post(NotificationMonitor monitor, String pkg, int id, long time) {
        // Each id gets its own request code and data URI, so every notification opens its own
        // link.
        PendingIntent open = PendingIntent.getActivity(app, id, new Intent(Intent.ACTION_VIEW, Uri.parse("app://" + pkg + "/" + id)), 0);
        Notification notification = new Notification.Builder(app, "apps").setSmallIcon(android.R.drawable.ic_dialog_info)
                .setContentTitle(pkg + id).setContentIntent(open).build();
        // time becomes the notification's post time, and the user is this process's own.
        StatusBarNotification sbn = new StatusBarNotification(pkg, pkg, id, null, 0, 0, notification, Process.myUserHandle(), null, time);
        // Registering with the shadow first makes the notification active, so the monitor can
        // remove it and the tests can read what remains.
        shadowOf(monitor).addActiveNotification(sbn);
        monitor.onNotificationPosted(sbn);
    }

    private static List<String> titles(StatusBarNotification[] notifications) {
        List<String> titles = new ArrayList<>();
        for (StatusBarNotification sbn : notifications) {
            titles.add(sbn.getNotification().extras.getCharSequence(Notification.EXTRA_TITLE).toString());
        }
        return titles;
    }

    private static List<String> titles(List<HistoryBean> history) {
        List<String> titles = new ArrayList<>();
        for (HistoryBean bean : history) {
            titles.add(bean.title.toString());
        }
        return titles;
    }

    /**
     * Searches only the rows currently laid out as list children, matching the name exactly; the
     * test fails when the label is absent.
     */
    private static View row(NotificationActivity settings, String label) {
        ListView list = NotificationActivity.getListView(settings);
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView name = list.getChildAt(i).findViewById(R.id.mnmn_app_name);
            if (label.equals(name.getText().toString())) {
                return list.getChildAt(i);
            }
        }
        throw new AssertionError(label + " is not listed");
    }

    /**
     * Polls up to 500 times with 10 ms sleeps, about five seconds, and idles the main looper each
     * round so posted results land. The final assert fails the test on timeout.
     */
    private static void await(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(done.getAsBoolean());
    }
}
