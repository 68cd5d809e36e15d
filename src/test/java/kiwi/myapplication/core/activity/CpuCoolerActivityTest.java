/*
 * Checks the CPU cooler flow: the temperature taken from the sticky battery broadcast, the
 * background colour for that temperature, the checkable app list, the stopping of only the checked
 * apps, and the hand-over through the transition screen to the result. battery and
 * threeRunningApps are also used by BatterySaverActivityTest, and Stops is installed with @Config
 * where a test needs every stopped package. Because Stops.packages is static, threeRunningApps
 * clears it, and that must happen before any screen is built. Frames are held so that animation
 * steps only happen when the clock is moved.
 */
package kiwi.myapplication.core.activity;

import static kiwi.myapplication.core.activity.PhoneBoostActivityTest.await;
import static kiwi.myapplication.core.activity.PhoneBoostActivityTest.background;
import static kiwi.myapplication.core.activity.PhoneBoostActivityTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.os.BatteryManager;
import android.os.Looper;
import android.widget.ImageView;
import android.widget.ListView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowActivityManager;
import org.robolectric.shadows.ShadowChoreographer;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import kiwi.myapplication.AppStart;
import kiwi.myapplication.R;
import kiwi.myapplication.core.activity.core.MainCoreActivity;
import unnamed.EventTracker;

@RunWith(RobolectricTestRunner.class)
public class CpuCoolerActivityTest {

    @Before
    public void pauseFrames() {
        // Without this the animations would run on the choreographer's own timing, and the
        // background and checkbox checks would depend on when the test happened to look.
        ShadowChoreographer.setPaused(true);
    }

    /** The battery's last status: temperature in tenths of a degree, level of 100. */
    static void battery(int temperature, int level) {
        // Sent as a sticky broadcast so any screen that registers for ACTION_BATTERY_CHANGED later
        // still gets this status at once; the scale is always 100, so level is a plain percentage.
        RuntimeEnvironment.getApplication().sendStickyBroadcast(new Intent(Intent.ACTION_BATTERY_CHANGED)
                .putExtra(BatteryManager.EXTRA_TEMPERATURE, temperature)
                .putExtra(BatteryManager.EXTRA_LEVEL, level).putExtra(BatteryManager.EXTRA_SCALE, 100));
    }

    /** Every package stopped, in order (ShadowActivityManager keeps only the last). */
    @Implements(ActivityManager.class)
    public static class Stops extends ShadowActivityManager {
        /**
         * Static so the shadow instance that Robolectric makes and the test see the same list;
         * threeRunningApps clears it between tests.
         */
        static final List<String> packages = new ArrayList<>();

        @Implementation
        protected void killBackgroundProcesses(String packageName) {
            // Records each call instead of keeping only the last, so a test can check both which
            // packages were stopped and their order.
            packages.add(packageName);
        }
    }

    /** PhoneBoostActivityTest's running apps and a third user app; nothing stopped yet. */
    static void threeRunningApps() {
        PhoneBoostActivityTest.runningApps();
        // The mail app is installed with no label and no flags, so it counts as a user app like
        // the other two.
        AppStart.install("com.example.mail", null, 0);
        ActivityManager am = (ActivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningAppProcessInfo> processes = new ArrayList<>(am.getRunningAppProcesses());
        // Added after the six processes from runningApps, with pid 200 so it cannot clash with
        // their pids 100 to 105, which keeps mail last in the list.
        processes.add(new ActivityManager.RunningAppProcessInfo("com.example.mail", 200, null));
        shadowOf(am).setProcesses(processes);
        Stops.packages.clear();
    }

    /**
     * Gives the drawable resource id behind a row's checkbox, which is how checked and unchecked
     * rows are told apart.
     */
    private static int check(ListView list, int row) {
        ImageView check = list.getChildAt(row).findViewById(R.id.checkbox);
        return shadowOf(check.getDrawable()).getCreatedFromResId();
    }

    @Test
    public void coolerShowsTheTemperatureAndAppsThenTicksToTheResult() throws Exception {
        // 455 tenths is expected to show as "45°C", whole degrees with the half dropped, and it
        // falls in the risk band checked later.
        battery(455, 80);
        PhoneBoostActivityTest.runningApps();
        MainCoreActivity home = Robolectric.buildActivity(MainCoreActivity.class).setup().get();
        home.findViewById(R.id.home_cpu_cooler).performClick();
        CpuCoolerActivity cpu = (CpuCoolerActivity) AppStart.follow(home);
        assertEquals("45°C", text(cpu, R.id.tool_title));
        AppStart.run(cpu, Duration.ofMillis(2500));
        // After 2.5 s the background has settled on the colour for 45.5 degrees, which is the risk
        // shape.
        assertEquals(R.drawable.shape_risk_vertical_bg, background(cpu));

        ListView list = cpu.findViewById(R.id.tool_list);
        assertEquals(2, list.getChildCount());
        assertEquals(R.drawable.check_box, check(list, 0));
        // One click on the first row's checkbox switches it from the checked box drawable to the
        // unchecked one after 100 ms of clock.
        list.getChildAt(0).findViewById(R.id.checkbox).performClick();
        AppStart.run(cpu, Duration.ofMillis(100));
        assertEquals(R.drawable.check_box_nomal, check(list, 0));

        await(cpu::isFinishing);
        // Idling once more lets posted updates such as the dots text run before the text is read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("...", text(cpu, R.id.tool_dots));
        Activity complete = AppStart.follow(cpu);
        assertEquals("CPU cooler", text(complete, R.id.complete_type));
        assertEquals("CPU cooling done", text(complete, R.id.complete_title));
        // The tracker is expected to have recorded the result-creation event under this screen's
        // page name.
        assertTrue(EventTracker.getInstance().getEvents().contains(cpu.pageName + ":AD_RESULT_CREATE_FROM_CPU"));
    }

    @Test
    @Config(shadows = Stops.class)
    public void coolingStopsTheCheckedAppsOnly() {
        threeRunningApps();
        MainCoreActivity home = Robolectric.buildActivity(MainCoreActivity.class).setup().get();
        home.findViewById(R.id.home_cpu_cooler).performClick();
        CpuCoolerActivity cpu = (CpuCoolerActivity) AppStart.follow(home);
        // The list is given 100 ms to appear before the second row (chat) is unchecked; the
        // remaining 2400 ms bring the total to the same 2.5 s used elsewhere.
        AppStart.run(cpu, Duration.ofMillis(100));
        ((ListView) cpu.findViewById(R.id.tool_list)).getChildAt(1).findViewById(R.id.checkbox).performClick();
        AppStart.run(cpu, Duration.ofMillis(2400));
        // Chat was unchecked, so only game and mail are stopped, still in list order.
        assertEquals(Arrays.asList("com.example.game", "com.example.mail"), Stops.packages);
    }

    @Test
    public void backgroundIsRiskFrom40AndDangerFrom50() {
        // Pairs of temperature in tenths and expected background: 39.5 stays base, 40.0 and 49.5
        // are risk, 50.0 is danger, so the edges are 40 and 50 degrees, each included in the
        // higher band.
        int[][] levels = {{395, R.drawable.shape_base_vertical_bg}, {400, R.drawable.shape_risk_vertical_bg},
                {495, R.drawable.shape_risk_vertical_bg}, {500, R.drawable.shape_danger_vertical_bg}};
        for (int[] level : levels) {
            battery(level[0], 80);
            ActivityController<CpuCoolerActivity> cpu = Robolectric.buildActivity(CpuCoolerActivity.class).setup();
            AppStart.run(cpu.get(), Duration.ofMillis(2500));
            assertEquals(level[1], background(cpu.get()));
            // Each screen is destroyed before the next loop so a new battery broadcast is read by
            // a fresh screen.
            cpu.pause().stop().destroy();
        }
    }

    @Test
    public void transitionDropsToTheResultAndTheResultPageGoesBack() {
        CpuCoolerAnimActivity anim = Robolectric.buildActivity(CpuCoolerAnimActivity.class).setup().get();
        // The transition screen starts on the danger background and drops to base within 2.5 s of
        // clock.
        assertEquals(R.drawable.shape_danger_vertical_bg, background(anim));
        AppStart.run(anim, Duration.ofMillis(2500));
        assertEquals(R.drawable.shape_base_vertical_bg, background(anim));
        Activity complete = AppStart.follow(anim);
        assertEquals("CPU cooler", text(complete, R.id.complete_type));
        // The drop is expected to be 3, 4 or 5 degrees, so a pattern is matched instead of a fixed
        // title.
        assertTrue(text(complete, R.id.complete_title).matches("Temperature dropped by [345]°C"));

        CpuCoolerCompleteActivity page = Robolectric.buildActivity(CpuCoolerCompleteActivity.class).setup().get();
        assertEquals("CPU cooling done", text(page, R.id.tool_title));
        page.findViewById(R.id.tool_back).performClick();
        assertTrue(page.isFinishing());
        // The back press on the result page is expected to be recorded as an event under that
        // page's name.
        assertTrue(EventTracker.getInstance().getEvents().contains(page.pageName + ":CPU_RESULT_BACK_BUTTON"));
    }
}
