/*
 * Checks the remote config fetch: SplashActivity or UpgradeManager requests /config from
 * StandInServer, and the tests read the recorded request and what was written to preferences. The
 * fetch finishes on OkHttp threads, so each test waits with await. await polls while draining the
 * main looper, until UpgradeManager is no longer fetching and no OkHttp call thread is left.
 * Preferences start empty in each test, so a stored() result of -1 means the key was never
 * written.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.NotificationManager;
import android.content.Context;
import android.net.Uri;
import android.os.Looper;

import com.sun.net.httpserver.HttpExchange;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.function.BooleanSupplier;

import kiwi.myapplication.R;
import kiwi.myapplication.core.activity.SplashActivity;
import standin.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class RemoteConfigTest {
    private final Application app = RuntimeEnvironment.getApplication();

    /** Starts the stand-in on the port that the config URL names. */
    public static void startStandIn() throws Exception {
        // The port comes from the config_app_full URL, so the app's own request lands on this
        // server. Clearing requests makes the counts start at zero here.
        StandInServer.start(Uri.parse(RuntimeEnvironment.getApplication().getString(R.string.config_app_full)).getPort());
        StandInServer.requests.clear();
    }

    /** How many requests for this path the stand-in has had (the com.mineto SDK's init asks at each app start). */
    public static long requests(String path) {
        // Only the path is compared, so any request to /config counts, whatever its query.
        return StandInServer.requests.stream().filter(r -> r.getRequestURI().getPath().equals(path)).count();
    }

    /** Waits (up to 10 s) for something other threads do, running what they post to the main thread. */
    public static void await(BooleanSupplier done) throws InterruptedException {
        // 500 passes of a 20 ms sleep bound the wait at about 10 s. Each pass idles the main
        // looper, so callbacks posted there by other threads can run and change the condition.
        for (int i = 0; !done.getAsBoolean(); i++) {
            assertTrue("timed out", i < 500);
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    private long stored(String key) {
        return PrefUtils.getLong(app, key, -1L);
    }

    /** Waits until the fetch is over: its callback (run in a thread OkHttp names for the call) has returned. */
    private void awaitFetched() throws InterruptedException {
        // The fetch counts as done only once both conditions hold, whichever ends last: the
        // manager reports no fetch and no OkHttp call thread remains.
        await(() -> !UpgradeManager.getInstance(app).fetching.get() && Thread.getAllStackTraces().keySet().stream()
                .noneMatch(thread -> thread.getName().startsWith("OkHttp http")));
    }

    private boolean notified() {
        return shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE)).getNotification(10000) != null;
    }

    @Before
    public void setUp() throws Exception {
        startStandIn();
    }

    @Test
    public void splashFetchesTheConfigWithItsParametersAndHeadersAndStoresIt() throws Exception {
        Robolectric.buildActivity(SplashActivity.class).setup();
        awaitFetched();
        HttpExchange request = StandInServer.requests.stream()
                .filter(r -> r.getRequestURI().getPath().equals("/config")).findFirst().get();
        assertEquals("GET", request.getRequestMethod());
        // The parameters must come in this order. lc may be any run of capitals, even none, and
        // first_time may be any number.
        assertTrue(request.getRequestURI().toString(), request.getRequestURI().toString()
                .matches("/config\\?version_code=1&lc=[A-Z]*&lang=en&app_id=1&first_time=\\d+"));
        assertEquals("1", request.getRequestHeaders().getFirst("x-cipher-spec"));
        assertEquals("kiwi.myapplication", request.getRequestHeaders().getFirst("package-name"));
        assertEquals("1.0", request.getRequestHeaders().getFirst("package-ver"));
        // The values 2, 3000 and 70 come from the served config; the bundled defaults for splash
        // time and threshold are 2000 and 80, as the third test shows.
        assertEquals(2, stored("config_last_update_version"));
        assertEquals(3000, stored("show_splash_time"));
        assertEquals(70, PrefUtils.getInt(app, "memorycleannotice_threshold"));
        assertTrue(PrefUtils.getString(app, "config_upgrade").contains("\"download_url\":\"http://127.0.0.1:"));
        assertTrue("update.version_code 2 is above the app's 1", notified());
    }

    @Test
    public void aConfigIsStoredOnlyWhenNewerAndTheNoticeOnlyForAVersionCodeAboveTheApps() throws Exception {
        UpgradeManager manager = UpgradeManager.getInstance(app);
        manager.requestConfig();
        awaitFetched();
        ((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE)).cancel(10000);
        // A config that is not newer must not be stored, so this marker value of 1 has to survive
        // the second fetch.
        PrefUtils.putLong("show_splash_time", 1L);
        manager.requestConfigIfIdle();
        awaitFetched();
        assertEquals(2, requests("/config"));
        assertEquals(1, stored("show_splash_time"));
        // The cancel above removed the first notice, so any notice here would have come from the
        // second fetch.
        assertFalse(notified());

        // An installed versionCode of 2 equals the update's 2, so checkUpgrade posts nothing; at 1
        // it is below, and the notice comes back.
        shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName()).versionCode = 2;
        manager.checkUpgrade();
        assertFalse(notified());
        shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName()).versionCode = 1;
        manager.checkUpgrade();
        assertTrue(notified());
    }

    @Test
    public void withTheServerDownTheBundledDefaultsAreUsedOnlyWhileNothingWasStored() throws Exception {
        StandInServer.stop();
        Robolectric.buildActivity(SplashActivity.class).setup();
        awaitFetched();
        assertEquals(2000, stored("show_splash_time"));
        assertEquals(80, PrefUtils.getInt(app, "memorycleannotice_threshold"));
        assertEquals(-1, stored("config_last_update_version"));
        assertNull(PrefUtils.getString(app, "config_upgrade"));

        // This sets things up as if a config had been stored before, so the failing fetch must
        // keep 3000 and not fall back to the bundled 2000.
        PrefUtils.putLong("config_last_update_version", 2L);
        PrefUtils.putLong("show_splash_time", 3000L);
        UpgradeManager.getInstance(app).requestConfig();
        awaitFetched();
        assertEquals(3000, stored("show_splash_time"));
    }
}
