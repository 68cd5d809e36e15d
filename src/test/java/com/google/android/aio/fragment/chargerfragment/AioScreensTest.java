/*
 * Robolectric tests start the Charger service from the intent recorded at app start. They then
 * send system broadcasts and build BaseActivity from whatever intent the service started,
 * inspecting the fragment in android.R.id.content and its ad view. Helpers fake touches, keyguard
 * state and main-looper time. Clicks are counted from EventTracker events named aio:ad_click_ plus
 * the slot id. Each test relies on startCharger having created and started the service first.
 */
package com.google.android.aio.fragment.chargerfragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.app.Application;
import android.app.KeyguardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.provider.MediaStore;
import android.text.format.DateFormat;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.android.aio.activity.BaseActivity;
import com.google.android.aio.bean.AdConfig;
import com.google.android.aio.service.Charger;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;

import java.time.Duration;
import java.util.Collections;
import java.util.Date;

import kiwi.myapplication.R;
import kiwi.myapplication.core.activity.PhoneBoostActivity;
import unnamed.AdManager;
import unnamed.AdMediationTest;
import unnamed.EventTracker;
import unnamed.NativeAdView;

/**
 * The charger library from its start: MyApp's AdManager.init starts the Charger service, whose
 * power events show BaseActivity with a screen and its slot's ad (the ad config of
 * stubs/standin/ad_config.json, as stored by an earlier start; the Appnext stand-in fills after 100 ms).
 */
@RunWith(RobolectricTestRunner.class)
public class AioScreensTest {
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * The intent that app start used for Charger; the last test checks its config extra.
     */
    private Intent start;
    private ServiceController<Charger> charger;
    /**
     * Controller of the most recently opened screen, kept so a test can pause and resume it.
     */
    private ActivityController<BaseActivity> shown;

    @Before
    public void startCharger() throws Exception {
        AdMediationTest.loadAdConfig(app);
        // Picks the Charger intent from all started services, then clears that list so later
        // getNextStartedService calls see only services the tests start.
        start = shadowOf(app).getAllStartedServices().stream()
                .filter(intent -> intent.getComponent().getClassName().equals(Charger.class.getName())).findFirst().get();
        shadowOf(app).clearStartedServices();
        charger = Robolectric.buildService(Charger.class, start).create().startCommand(0, 1);
        // Runs work the service posted while starting, such as registering its receivers.
        idle(0);
    }

    private void idle(long ms) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    private BaseActivity open(String event) {
        // Clearing pending activities first makes getNextStartedActivity return the one launched
        // for this broadcast.
        shadowOf(app).clearNextStartedActivities();
        app.sendBroadcast(new Intent(event));
        idle(0);
        shown = Robolectric.buildActivity(BaseActivity.class, shadowOf(app).getNextStartedActivity()).setup();
        return shown.get();
    }

    private static Fragment screen(BaseActivity activity) {
        return activity.getSupportFragmentManager().findFragmentById(android.R.id.content);
    }

    private static View ad(BaseActivity activity) {
        // The ad view is the first child of the aio_ad container.
        return ((ViewGroup) activity.findViewById(R.id.aio_ad)).getChildAt(0);
    }

    private static String title(BaseActivity activity) {
        return ((TextView) ad(activity).findViewById(R.id.ad_title)).getText().toString();
    }

    private static int clicks(String slotId) {
        // Counts every occurrence, so callers compare counts before and after rather than absolute
        // numbers.
        return Collections.frequency(EventTracker.getInstance().getEvents(), "aio:ad_click_" + slotId);
    }

    private void setLocked(boolean locked) {
        shadowOf((KeyguardManager) app.getSystemService(Context.KEYGUARD_SERVICE)).setKeyguardLocked(locked);
    }

    private static void touch(View view, int action, float y) {
        // Touches at x = width - 1 and the given y; a DOWN then an UP at y 1 makes a tap.
        view.dispatchTouchEvent(MotionEvent.obtain(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), action, view.getWidth() - 1, y, 0));
    }

    /** A click on the ad over the locked keyguard waits for the unlock; then the screen closes and the click is reported. */
    private void assertTheClickWaitsForTheUnlock(BaseActivity activity, String slotId) {
        // With the keyguard locked, the first tap must neither report nor finish; only the
        // USER_PRESENT broadcast after unlocking completes both.
        setLocked(true);
        int clicks = clicks(slotId);
        touch(ad(activity), MotionEvent.ACTION_DOWN, 1);
        touch(ad(activity), MotionEvent.ACTION_UP, 1);
        idle(0);
        assertEquals(clicks, clicks(slotId));
        assertFalse(activity.isFinishing());

        setLocked(false);
        app.sendBroadcast(new Intent(Intent.ACTION_USER_PRESENT));
        idle(0);
        assertTrue(activity.isFinishing());
        assertEquals(clicks + 1, clicks(slotId));
    }

    @Test
    public void powerConnectedShowsTheChargingScreenWithItsAd() {
        BaseActivity charging = open(Intent.ACTION_POWER_CONNECTED);
        assertTrue(screen(charging) instanceof ChargerFragment);
        // Waiting 200 ms lets the ad load before its title is read.
        idle(200);
        assertEquals("Native ad charger-native", title(charging));
        View first = ad(charging);
        // A resume soon after the first one keeps the same ad view.
        shown.pause().resume();
        idle(200);
        assertSame(first, ad(charging));
        ((ScreenFragment) screen(charging)).lastLoadTime -= ScreenFragment.RELOAD_TIME + 1;
        shown.pause().resume();
        idle(200);
        assertNotSame("shown again after a while: a new ad", first, ad(charging));
        assertTheClickWaitsForTheUnlock(charging, "00101");
    }

    @Test
    public void screenOffShowsTheLockScreenWhoseAdPreloadsTheNextOneAndASwipeUpClosesIt() {
        BaseActivity first = open(Intent.ACTION_SCREEN_OFF);
        assertTrue(screen(first) instanceof LockerFragment);
        idle(200);
        assertEquals("Native ad locker-native", title(first));
        // Showing the locker ad stores the next ad under key locker_00701, built from slot 00701.
        NativeAdView next = LockerFragment.preloaded.get("locker_00701");
        assertNotNull(next);

        BaseActivity second = open(Intent.ACTION_SCREEN_OFF);
        // The second lock screen takes that preloaded view and empties the cache.
        assertSame("the preloaded ad shows at once", next.getView(), ad(second));
        assertTrue(LockerFragment.preloaded.isEmpty());
        TextView time = second.findViewById(R.id.aio_time);
        // The time text is cleared so TIME_TICK must refill it with the current time in the
        // device's format.
        time.setText("");
        app.sendBroadcast(new Intent(Intent.ACTION_TIME_TICK));
        idle(0);
        assertEquals(DateFormat.getTimeFormat(app).format(new Date()), time.getText().toString());

        View lockScreen = screen(second).getView();
        // Touching down at y 40 and moving to 30, an upward drag of 10, does not close the screen;
        // continuing up to -60 and lifting at -120 does.
        touch(lockScreen, MotionEvent.ACTION_DOWN, 40);
        touch(lockScreen, MotionEvent.ACTION_MOVE, 30);
        assertFalse(second.isFinishing());
        touch(lockScreen, MotionEvent.ACTION_MOVE, -60);
        touch(lockScreen, MotionEvent.ACTION_UP, -120);
        assertTrue(second.isFinishing());
        // The first screen stays open through the swipe and closes only on USER_PRESENT.
        assertFalse(first.isFinishing());
        app.sendBroadcast(new Intent(Intent.ACTION_USER_PRESENT));
        idle(0);
        assertTrue("unlocked", first.isFinishing());
    }

    @Test
    public void theLockScreensToolsBoostAndCleanWorkAndItsAdClickWaitsForTheUnlock() {
        setLocked(true);
        BaseActivity locked = open(Intent.ACTION_SCREEN_OFF);
        // With the keyguard locked, the tool panel opens as LockerToolWindowDialogFragment, tagged
        // Tool.
        locked.findViewById(R.id.aio_tool).performClick();
        idle(0);
        Fragment tools = screen(locked).getChildFragmentManager().findFragmentByTag("Tool");
        assertEquals("over the keyguard: in the lock screen's window", LockerToolWindowDialogFragment.class, tools.getClass());
        ((ViewGroup) locked.findViewById(R.id.aio_popup)).getChildAt(0).findViewById(R.id.aio_camera).performClick();
        assertEquals(MediaStore.INTENT_ACTION_STILL_IMAGE_CAMERA, shadowOf(app).getNextStartedActivity().getAction());
        idle(500);
        assertTrue(locked.isFinishing());

        setLocked(false);
        BaseActivity lockScreen = open(Intent.ACTION_SCREEN_OFF);
        // When unlocked, the settings button shows LockerSettingDialogFragment, tagged Setting, as
        // a visible dialog.
        lockScreen.findViewById(R.id.aio_setting).performClick();
        idle(0);
        DialogFragment settings = (DialogFragment) screen(lockScreen).getChildFragmentManager().findFragmentByTag("Setting");
        assertTrue(settings instanceof LockerSettingDialogFragment);
        assertTrue(settings.getDialog().isShowing());
        settings.dismiss();

        // One other running process is faked. Clean kills its background package within a second
        // and shows a text ending in freed.
        ActivityManager.RunningAppProcessInfo other = new ActivityManager.RunningAppProcessInfo("com.example.other", 4321, null);
        shadowOf((ActivityManager) app.getSystemService(Context.ACTIVITY_SERVICE)).setProcesses(Collections.singletonList(other));
        lockScreen.findViewById(R.id.aio_clean).performClick();
        idle(1000);
        assertEquals("com.example.other", shadowOf((ActivityManager) app.getSystemService(Context.ACTIVITY_SERVICE)).getBackgroundPackage());
        assertTrue(((TextView) lockScreen.findViewById(R.id.aio_cleaned)).getText().toString().endsWith("freed"));
        idle(200);
        // The lock screen's ad on slot 00701 then goes through the same unlock-gated click check.
        assertTheClickWaitsForTheUnlock(lockScreen, "00701");

        BaseActivity boosting = open(Intent.ACTION_SCREEN_OFF);
        // Boost opens PhoneBoostActivity and closes the lock screen.
        boosting.findViewById(R.id.aio_boost).performClick();
        assertEquals(PhoneBoostActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        assertTrue(boosting.isFinishing());
    }

    @Test
    public void powerDisconnectedShowsTheDefenderWhoseBackClosesIt() {
        BaseActivity defender = open(Intent.ACTION_POWER_DISCONNECTED);
        assertTrue(screen(defender) instanceof DefenderFragment);
        idle(200);
        assertEquals("Native ad defender-native", title(defender));
        // Defender ads report clicks under slot 00602.
        assertTheClickWaitsForTheUnlock(defender, "00602");

        BaseActivity again = open(Intent.ACTION_POWER_DISCONNECTED);
        // The back button closes the defender.
        again.findViewById(R.id.aio_back).performClick();
        assertTrue(again.isFinishing());
    }

    @Test
    public void anUnlockShowsTheNotificationPanelWhoseAdClickIsReportedAndAnyClickClosesIt() {
        BaseActivity panel = open(Intent.ACTION_USER_PRESENT);
        assertTrue(screen(panel) instanceof NotificationPanelFragment);
        idle(200);
        assertEquals("Native ad notification-native", title(panel));
        // On this panel, a click is reported at once with no unlock wait, and it closes the panel.
        int clicks = clicks("00601");
        ad(panel).performClick();
        assertEquals(clicks + 1, clicks("00601"));
        assertTrue(panel.isFinishing());

        BaseActivity again = open(Intent.ACTION_USER_PRESENT);
        // Clicking anywhere on the fragment's view closes the panel too.
        screen(again).getView().performClick();
        assertTrue(again.isFinishing());
    }

    @Test
    public void chargerGetsTheAppAndSlotsFromMyAppAndSendsEachConfigBackTurnedOffItShowsNoScreen() {
        // The config extra is JSON that carries the app id and all four slot ids under these field
        // names.
        String config = start.getStringExtra("config");
        assertTrue(config, config.contains("\"appId\":\"kiwi.myapplication\"") && config.contains("\"chargerSlotId\":\"00101\"")
                && config.contains("\"lockerSlotId\":\"00701\"") && config.contains("\"defenderSlotId\":\"00602\"")
                && config.contains("\"notificationSlotId\":\"00601\""));
        // Before the turn-off, the config leaves ads showing.
        assertTrue(AdManager.isAdShowing());

        BaseActivity lockScreen = open(Intent.ACTION_SCREEN_OFF);
        lockScreen.findViewById(R.id.aio_setting).performClick();
        idle(0);
        DialogFragment settings = (DialogFragment) screen(lockScreen).getChildFragmentManager().findFragmentByTag("Setting");
        // Turn off closes the lock screen and starts Charger again with a config whose locked flag
        // is set and whose slot ids survived the round trip.
        settings.getDialog().findViewById(R.id.aio_turn_off).performClick();
        assertTrue(lockScreen.isFinishing());
        Intent update = shadowOf(app).getNextStartedService();
        AdConfig locked = Charger.readExtra(update, "config", AdConfig.class);
        assertTrue(locked.isAdLocked());
        assertEquals("the slots came back from Charger", "00101", locked.getChargerSlotId());

        // Delivering that intent to the running service as start id 2 turns the ads off.
        charger.withIntent(update).startCommand(0, 2);
        idle(0);
        assertFalse(AdManager.isAdShowing());

        // The next process start hands a fresh config to a new Charger: the screens stay off.
        charger.destroy();
        // AdManager.init runs as at app start and starts Charger again; getNextStartedService
        // returns that intent because earlier starts were cleared or consumed.
        AdManager.init(app, app.getPackageName(), "channel", null);
        Robolectric.buildService(Charger.class, shadowOf(app).getNextStartedService()).create().startCommand(0, 1);
        shadowOf(app).clearNextStartedActivities();
        // Neither a power nor a screen-off broadcast starts any activity now.
        app.sendBroadcast(new Intent(Intent.ACTION_POWER_CONNECTED));
        app.sendBroadcast(new Intent(Intent.ACTION_SCREEN_OFF));
        idle(0);
        assertNull(shadowOf(app).getNextStartedActivity());
    }
}
