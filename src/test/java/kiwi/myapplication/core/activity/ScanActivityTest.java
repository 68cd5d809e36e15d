/*
 * Drives the full device scan under Robolectric. riskyDevice seeds packages, the clipboard, a
 * browser and a running process. ScanActivity is then started, either from the home button or
 * directly, and runUntil advances the clock until a fragment tag appears; only then are the stage
 * counts and result rows read. The other test classes reuse riskyDevice, removed, runUntil,
 * started and text, so their expected rows and counts rest on the seeding done here. Each test
 * first makes AsyncTask work run in place, or the scan's findings would not be in when the stages
 * are checked.
 */
package kiwi.myapplication.core.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.ActivityManager;
import android.app.Application;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Looper;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import java.time.Duration;
import java.util.Collections;

import kiwi.myapplication.AppStart;
import kiwi.myapplication.R;
import kiwi.myapplication.core.activity.core.MainCoreActivity;
import unnamed.AppPrefs;
import unnamed.PrefUtils;

/** The device scan from home, through ScanActivity and ScanMainFragment. */
@RunWith(RobolectricTestRunner.class)
public class ScanActivityTest {

    /** ScanTask's worker runs in place, so its findings are in before the stages show. */
    @Before
    public void scanInPlace() {
        // The override covers every AsyncTask started during the test, not only the scan's, and it
        // must be set before any activity that starts one is built.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
    }

    /** A side-loaded app and a store app with risky permissions, clipboard text, a browser, a running app. */
    static void riskyDevice() {
        Application app = RuntimeEnvironment.getApplication();
        PackageManager pm = app.getPackageManager();
        // Flags 0 makes these user apps, and no installer is set for this one, which is what the
        // expected threat count treats as side-loaded.
        AppStart.install("com.example.sideloaded", "Sideloaded", 0, Manifest.permission.CAMERA, Manifest.permission.READ_SMS);
        AppStart.install("com.example.store", "Store app", 0, Manifest.permission.READ_CONTACTS, Manifest.permission.INTERNET);
        // Setting an installer package moves this app out of the threats; the expected counts
        // below place it under privacy instead.
        pm.setInstallerPackageName("com.example.store", "com.android.vending");
        // Holding only INTERNET keeps this app out of every count, and the system-flagged app
        // below is left out too, though it asks for CAMERA.
        AppStart.install("com.example.plain", "Plain", 0, Manifest.permission.INTERNET);
        AppStart.install("com.example.system", "System", ApplicationInfo.FLAG_SYSTEM, Manifest.permission.CAMERA);
        ((ClipboardManager) app.getSystemService(Context.CLIPBOARD_SERVICE)).setPrimaryClip(ClipData.newPlainText("copied", "secret"));
        ResolveInfo browser = new ResolveInfo();
        browser.activityInfo = new ActivityInfo();
        browser.activityInfo.packageName = "com.example.browser";
        browser.activityInfo.name = "Browser";
        // Registering a resolver for a VIEW of an http URI gives the browser row; its package is
        // the one confirm("browser") later expects to be stopped.
        shadowOf(pm).addResolveInfoForIntent(new Intent(Intent.ACTION_VIEW, Uri.parse("http://")), browser);
        ActivityManager.RunningAppProcessInfo running = new ActivityManager.RunningAppProcessInfo();
        running.processName = "com.example.running";
        // A single running process is the whole process list the scan sees.
        shadowOf((ActivityManager) app.getSystemService(Context.ACTIVITY_SERVICE)).setProcesses(Collections.singletonList(running));
    }

    /** The package is gone and the system says so. */
    static void removed(String pkg) {
        Application app = RuntimeEnvironment.getApplication();
        // Dropping the package from the package manager alone is not enough, because the screens
        // only learn of it through the PACKAGE_REMOVED broadcast with data package:<pkg>.
        shadowOf(app.getPackageManager()).removePackage(pkg);
        app.sendBroadcast(new Intent(Intent.ACTION_PACKAGE_REMOVED, Uri.parse("package:" + pkg)));
        // Idling the main looper delivers the broadcast to its receivers before the caller asserts
        // on the rows.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Runs the app until the fragment with this tag shows (the scan's worker sets the pace). */
    static void runUntil(android.app.Activity activity, String tag) {
        // Checks the tag after every 100 ms of clock time and gives up after 100 rounds (10 s)
        // without failing, so a miss shows up in the caller's asserts.
        for (int i = 0; i < 100 && activity.getFragmentManager().findFragmentByTag(tag) == null; i++) {
            AppStart.run(activity, Duration.ofMillis(100));
        }
        // The extra 500 ms lets the fragment that just appeared finish drawing its views before
        // they are read.
        AppStart.run(activity, Duration.ofMillis(500));
    }

    /** The started activity of that class, taking the ones started before it. */
    static Intent started(android.app.Activity from, Class<?> screen) {
        Intent intent;
        do {
            // Each call pops the queue, so activities passed over here are consumed and no later
            // call will see them.
            intent = shadowOf(from).getNextStartedActivity();
        } while (intent != null && !intent.getComponent().getClassName().equals(screen.getName()));
        // A null intent means the queue ran out without a match; the class name becomes the
        // failure message.
        assertNotNull(screen.getName(), intent);
        return intent;
    }

    static String text(android.app.Activity activity, int id) {
        // Casts without checking, so an id that names some other kind of view fails with
        // ClassCastException.
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void scanFromHomeShowsTheDevicesFindingsStageByStageThenTheResultList() {
        riskyDevice();
        // setup() runs create, start, resume and visible, so the home button already responds to
        // clicks.
        MainCoreActivity home = Robolectric.buildActivity(MainCoreActivity.class).setup().get();
        home.findViewById(R.id.home_scan).performClick();
        // Started as Android would, held after start(): the stage views go when the result comes.
        ActivityController<ScanActivity> controller = Robolectric.buildActivity(ScanActivity.class,
                shadowOf(home).getNextStartedActivity()).create().start();
        ScanActivity scan = controller.get();
        // The references are kept so their last texts can still be read after the result fragment
        // has replaced the stage views.
        TextView percent = scan.findViewById(R.id.scan_main_anim_text);
        TextView threats = scan.findViewById(R.id.scan_threat_text);
        TextView privacy = scan.findViewById(R.id.scan_privacy_text);
        TextView junk = scan.findViewById(R.id.scan_boost_text);
        controller.resume().visible();
        // The scan stamps scan_system_time as soon as it resumes; AlarmServiceTest relies on the
        // same key to decide whether to ask for a scan.
        assertTrue(PrefUtils.getLong(scan, "scan_system_time") > 0);

        runUntil(scan, "scan_result");
        assertEquals("100%", percent.getText().toString());
        // The side-loaded app plus real-time protection being off; the store app (not the plain
        // or the system one); the browser.
        assertEquals("2", threats.getText().toString());
        assertEquals("1", privacy.getText().toString());
        assertEquals("1", junk.getText().toString());
        assertNotNull(scan.getFragmentManager().findFragmentByTag("scan_result"));
        assertEquals(scan.getString(R.string.result_state_danger), text(scan, R.id.scan_result_title_text));
        // The stage counts add up to 4 while the list holds 6 rows, so the problem count is not
        // the sum of the stages; the trailing space is part of the shown text.
        assertEquals("6 ", text(scan, R.id.scan_result_problems_num));
        assertEquals(6, ((ListView) scan.findViewById(R.id.scan_result_recycleView)).getAdapter().getCount());
    }

    @Test
    public void aCleanPhoneEndsInTheAnimationThenTheSafeResultScreen() {
        // With protection on and nothing else seeded there is nothing to find, so the scan ends in
        // the animation fragment rather than the result list.
        AppPrefs.setProtect(RuntimeEnvironment.getApplication(), true);
        ScanActivity scan = Robolectric.buildActivity(ScanActivity.class).setup().get();
        runUntil(scan, "scan_anim");
        // Two more seconds let the animation run out and start CompleteActivity.
        AppStart.run(scan, Duration.ofSeconds(2));
        Intent complete = started(scan, CompleteActivity.class);
        // Every finish in these tests expects EXTRA_TYPE 1; the default 0 here would mean the
        // extra was never put.
        assertEquals(1, complete.getIntExtra(CompleteActivity.EXTRA_TYPE, 0));
        assertEquals(scan.getString(R.string.safe_state_secure_content), complete.getStringExtra(CompleteActivity.EXTRA_DESC));
        assertTrue(scan.isFinishing());
    }
}
