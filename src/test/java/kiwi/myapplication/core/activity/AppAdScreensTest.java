/*
 * Tests the app's own ad screens, driven by the ad config from AdMediationTest.loadAdConfig and by
 * the preferences the splash stores. setUp loads the config, starts the splash, waits until
 * config_upgrade is stored and clears the starts queued so far, so each test sees only its own.
 * Tests change preferences or the loaded AdNode flow in place, trigger a screen, build the started
 * activity with started, advance the looper with idle or AppStart.run, and check results through
 * tracker event counts taken before and after.
 */
package kiwi.myapplication.core.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.android.notificationlibrary.AdActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.Collections;

import cn.ads.demo.myadlibrary.internal.ad.bean.AdNode;
import fr.castorflex.android.circularprogressbar.CircularProgressDrawable;
import kiwi.myapplication.AppStart;
import kiwi.myapplication.R;
import kiwi.myapplication.core.activity.core.MainCoreActivity;
import unnamed.AdConfig;
import unnamed.AdMediationTest;
import unnamed.AppPrefs;
import unnamed.EventTracker;
import unnamed.PrefUtils;
import unnamed.RemoteConfigTest;

/**
 * The app's own ad screens from their starts (the result screen, back on home, an app install, the
 * home key) over the ad config of stubs/standin/ad_config.json and the Appnext stand-in; lead
 * events; the counter's end.
 */
@RunWith(RobolectricTestRunner.class)
public class AppAdScreensTest {
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void loadAdConfig() throws Exception {
        AdMediationTest.loadAdConfig(app);
        Robolectric.buildActivity(SplashActivity.class).setup();
        // Waiting until config_upgrade is stored keeps the splash's asynchronous settings from
        // landing after a test has set its own preferences.
        RemoteConfigTest.await(() -> PrefUtils.getString(app, "config_upgrade") != null);
        // Drops the starts that the splash queued.
        shadowOf(app).clearNextStartedActivities();
    }

    private void idle(long ms) {
        // Advances the main looper's clock by the given time and runs the tasks due within it;
        // idle(0) runs only the tasks due now.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    private int count(String event) {
        // Counts one event among all recorded tracker events; tests compare against a count taken
        // first, because the tracker may already hold matching events.
        return Collections.frequency(EventTracker.getInstance().getEvents(), event);
    }

    /** Builds the activity of the given type that was started last, as Android would; null if none. */
    private <T extends Activity> T started(Class<T> type) {
        Intent found = null;
        // Drains the whole application queue, discarding starts of other types and keeping the
        // last intent for this one; returns null when this type was never started.
        for (Intent next; (next = shadowOf(app).getNextStartedActivity()) != null; ) {
            if (next.getComponent().getClassName().equals(type.getName())) {
                found = next;
            }
        }
        return found == null ? null : Robolectric.buildActivity(type, found).setup().get();
    }

    private AdNode slot(String id) {
        // The node is the live one held by AdConfig, so changing its flow changes what later ad
        // requests use.
        return AdConfig.getInstance(app).getNode(id);
    }

    /** A boost ends on its result screen, which opens the result ad when its animations are over. */
    private CompleteAdActivity resultAd() {
        CompleteActivity.start(app, 3, "Boosted", "20%");
        CompleteActivity result = started(CompleteActivity.class);
        // The result screen runs for 1600 ms, and the ad screen it started then gets 300 ms of
        // looper time before it is returned.
        AppStart.run(result, Duration.ofMillis(1600));
        CompleteAdActivity screen = started(CompleteAdActivity.class);
        idle(300);
        return screen;
    }

    private String adTitle(Activity screen) {
        TextView title = screen.findViewById(R.id.complete_ad_container).findViewById(R.id.ad_title);
        // Null when the container holds no ad_title view, as when the ad showed as an interstitial
        // instead.
        return title == null ? null : title.getText().toString();
    }

    @Test
    public void theResultAdShowsNativeInItsContainerOrAsInterstitialAndRetriesItsOtherSlot() {
        // With result_double_show off, the result screen must not start the ad screen at all.
        PrefUtils.putBoolean(app, "result_double_show", false);
        CompleteActivity.start(app, 3, "Boosted", "20%");
        AppStart.run(started(CompleteActivity.class), Duration.ofMillis(1600));
        assertNull("result_double_show is off", started(CompleteAdActivity.class));

        PrefUtils.putBoolean(app, "result_double_show", true);
        // Baseline for the placement's show event, so the later checks hold whatever earlier
        // screens recorded.
        int placements = count("CompleteAdActivity:ad_show_00501");
        CompleteAdActivity screen = resultAd();
        assertEquals(View.VISIBLE, screen.findViewById(R.id.complete_ad_container).getVisibility());
        // The native ad's title fills the container, and the placement's show event is counted
        // once.
        assertEquals("Native ad result-native", adTitle(screen));
        assertEquals(placements + 1, count("CompleteAdActivity:ad_show_00501"));
        screen.findViewById(R.id.complete_ad_close).performClick();
        assertTrue(screen.isFinishing());

        // Switching the first flow entry of slot 00501 to fullscreen makes the same screen show an
        // interstitial instead, counted by its show event, and leaves the container empty.
        slot("00501").flow.get(0).type = "fullscreen";
        int shows = count("ad_sdk:result_APPNEXT_INTERSTITIAL_SHOW");
        screen = resultAd();
        assertEquals(shows + 1, count("ad_sdk:result_APPNEXT_INTERSTITIAL_SHOW"));
        assertEquals(0, ((ViewGroup) screen.findViewById(R.id.complete_ad_container)).getChildCount());

        // Back to native, but with a key that gets no fill: the screen must fall back to a retry
        // whose title reads result-retry, without counting another placement show.
        slot("00501").flow.get(0).type = "native";
        slot("00501").flow.get(0).key = "nofill-result";
        screen = resultAd();
        assertEquals("Native ad result-retry", adTitle(screen));
        assertEquals("the retry reports no placement", placements + 1, count("CompleteAdActivity:ad_show_00501"));
    }

    @Test
    public void backOnHomeOpensTheExitDialogWithItsInterstitialConfirmClosesBothCancelAndCloseOnlyIt() {
        MainCoreActivity home = Robolectric.buildActivity(MainCoreActivity.class).setup().get();
        // Set after home is built; the back press reads it when it happens.
        PrefUtils.putBoolean(app, "show_exit_ad_activity", true);
        int shows = count("ad_sdk:exit_APPNEXT_INTERSTITIAL_SHOW");
        // All three buttons act on the same home: cancel and close must leave it open, so only the
        // last pass, confirm, finishes it.
        for (int button : new int[] {R.id.quit_cancel, R.id.quit_close, R.id.quit_confirm}) {
            home.onBackPressed();
            QuitActivity quit = started(QuitActivity.class);
            idle(300);
            // A tap on the dialog's body must not dismiss it.
            quit.findViewById(R.id.quit_body).performClick();
            assertFalse(quit.isFinishing());
            quit.findViewById(button).performClick();
            assertTrue(quit.isFinishing());
            assertEquals(button == R.id.quit_confirm, home.isFinishing());
        }
        // Each of the three back presses shows the exit interstitial once.
        assertEquals(shows + 3, count("ad_sdk:exit_APPNEXT_INTERSTITIAL_SHOW"));

        home = Robolectric.buildActivity(MainCoreActivity.class).setup().get();
        // With the exit screen off, back must start no QuitActivity and finish home directly.
        PrefUtils.putBoolean(app, "show_exit_ad_activity", false);
        home.onBackPressed();
        assertNull(started(QuitActivity.class));
        assertTrue(home.isFinishing());
    }

    /** Installs an app and tells the receivers, as the system does. */
    private void install(String pkg, String label) {
        // Flags 0 leaves out ApplicationInfo flags such as FLAG_SYSTEM.
        AppStart.install(pkg, label, 0);
        app.sendBroadcast(new Intent(Intent.ACTION_PACKAGE_ADDED, Uri.parse("package:" + pkg)));
        // Robolectric delivers the broadcast through the main looper, so idle(0) runs the
        // receivers before anything is checked.
        idle(0);
    }

    @Test
    public void anInstalledAppIsScannedThenItsResultShows() throws Exception {
        // Three installs must not reach the scan: one with protection off, one with the notice
        // priority at 0, and a replacing update with both on.
        PrefUtils.putLong(app, "newinstallappnotice_priority", 1L);
        install("com.example.unguarded", "Unguarded");
        assertNull("real-time protection is off", started(InstallerActivity.class));
        AppPrefs.setProtect(app, true);
        PrefUtils.putLong(app, "newinstallappnotice_priority", 0L);
        install("com.example.quiet", "Quiet");
        assertNull("new_install_app_notice is off", started(InstallerActivity.class));
        PrefUtils.putLong(app, "newinstallappnotice_priority", 1L);
        app.sendBroadcast(new Intent(Intent.ACTION_PACKAGE_ADDED, Uri.parse("package:com.example.quiet")).putExtra(Intent.EXTRA_REPLACING, true));
        idle(0);
        assertNull("an update is no install", started(InstallerActivity.class));

        // Baseline for the scan's native ad request, which marks the end of the scan in the wait
        // below.
        int requests = count("ad_sdk:installer_APPNEXT_NATIVE_REQUEST");
        install("com.example.newapp", "New App");
        InstallerActivity check = started(InstallerActivity.class);
        TextView scanText = check.findViewById(R.id.installer_scan_text);
        View result = check.findViewById(R.id.installer_result_layout);
        CircularProgressDrawable spinner = (CircularProgressDrawable) ((ImageView) check.findViewById(R.id.installer_scan_progress)).getDrawable();
        // The scan's pace (SystemClock.sleep on its thread) is the test clock's.
        RemoteConfigTest.await(() -> {
            // Each poll advances the looper 100 ms so the scan's sleeps elapse, until the scan's
            // native ad request has been counted.
            idle(100);
            return count("ad_sdk:installer_APPNEXT_NATIVE_REQUEST") > requests;
        });
        // At the end the scan text still names the app, the spinner has stopped, the scan views
        // are INVISIBLE rather than GONE and the result view is shown.
        assertEquals("Checking New App for risks…", scanText.getText().toString());
        assertFalse(spinner.isRunning());
        assertEquals(View.INVISIBLE, check.findViewById(R.id.installer_scan_layout).getVisibility());
        assertEquals(View.INVISIBLE, scanText.getVisibility());
        assertEquals(View.VISIBLE, result.getVisibility());
        assertEquals("New App is safe", ((TextView) check.findViewById(R.id.installer_result_text)).getText().toString());
    }

    @Test
    public void theHomeKeyAsksForTheHomeKeyInterstitialAndShowsIt() {
        int requests = count("ad_sdk:homekey_APPNEXT_INTERSTITIAL_REQUEST");
        int shows = count("ad_sdk:homekey_APPNEXT_INTERSTITIAL_SHOW");
        // A close-system-dialogs broadcast with reason recentapps must not request the home key
        // ad; only the reason homekey requests it and shows it, once each.
        app.sendBroadcast(new Intent(Intent.ACTION_CLOSE_SYSTEM_DIALOGS).putExtra("reason", "recentapps"));
        idle(300);
        assertEquals(requests, count("ad_sdk:homekey_APPNEXT_INTERSTITIAL_REQUEST"));

        app.sendBroadcast(new Intent(Intent.ACTION_CLOSE_SYSTEM_DIALOGS).putExtra("reason", "homekey"));
        idle(300);
        assertEquals(requests + 1, count("ad_sdk:homekey_APPNEXT_INTERSTITIAL_REQUEST"));
        assertEquals(shows + 1, count("ad_sdk:homekey_APPNEXT_INTERSTITIAL_SHOW"));
    }

    @Test
    public void theNotificationCleanersEventsReachTheTrackerAsLeadEvents() {
        int events = count("lead_sdk:Click_Notification_Setting");
        // The settings button on the notification library's AdActivity must be counted in the
        // app's tracker under the lead_sdk prefix.
        AdActivity popup = Robolectric.buildActivity(AdActivity.class).setup().get();
        popup.findViewById(R.id.mnmn_ad_settings).performClick();
        assertEquals(events + 1, count("lead_sdk:Click_Notification_Setting"));
    }
}
