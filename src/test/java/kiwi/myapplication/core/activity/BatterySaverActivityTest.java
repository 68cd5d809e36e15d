/*
 * Checks the battery saver flow: home opens the saver, it lists the running user apps, plays its
 * rise-and-fade animation, stops the listed apps and finishes into the result screen. The running
 * apps, battery status and package-stop recorder come from the PhoneBoostActivityTest and
 * CpuCoolerActivityTest helpers, so those must be set up before the home screen is built. Frames
 * are held in every test, so views only move when the clock is advanced.
 */
package kiwi.myapplication.core.activity;

import static kiwi.myapplication.core.activity.PhoneBoostActivityTest.await;
import static kiwi.myapplication.core.activity.PhoneBoostActivityTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.ListView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowChoreographer;

import java.time.Duration;
import java.util.Arrays;

import kiwi.myapplication.AppStart;
import kiwi.myapplication.R;
import kiwi.myapplication.core.activity.core.MainCoreActivity;
import unnamed.DensityUtil;

@RunWith(RobolectricTestRunner.class)
public class BatterySaverActivityTest {

    @Before
    public void pauseFrames() {
        // Runs before each test; without it the choreographer would play animations freely and the
        // mid-animation translation and alpha checks below could see any frame.
        ShadowChoreographer.setPaused(true);
    }

    @Test
    public void saverListsTheAppsRisesThenTicksToTheResult() throws Exception {
        // runningApps gives two user apps (game and chat) beside a system app, this app and an
        // uninstalled process, so only those two rows are expected in the list.
        PhoneBoostActivityTest.runningApps();
        MainCoreActivity home = Robolectric.buildActivity(MainCoreActivity.class).setup().get();
        home.findViewById(R.id.home_battery_saver).performClick();
        BatterySaverActivity saver = (BatterySaverActivity) AppStart.follow(home);
        assertEquals(2, ((ListView) saver.findViewById(R.id.tool_list)).getAdapter().getCount());
        AppStart.run(saver, Duration.ofMillis(2500));
        // After 2.5 s of clock the rising view sits 100 dp above its start, converted to pixels
        // for this screen's density; the delta of half a pixel absorbs rounding in dpToPx.
        assertEquals(-DensityUtil.dpToPx(saver, 100), saver.findViewById(R.id.tool_rising).getTranslationY(), 0.5f);
        assertEquals(0.2f, saver.findViewById(R.id.tool_image).getAlpha(), 0.01f);

        // The saver finishes by itself; await keeps moving the main looper in 20 ms steps until
        // isFinishing is true, and fails after 200 rounds.
        await(saver::isFinishing);
        Activity complete = AppStart.follow(saver);
        assertEquals("Battery saver", text(complete, R.id.complete_type));
        assertEquals("Battery saver done", text(complete, R.id.complete_title));
    }

    @Test
    @Config(shadows = CpuCoolerActivityTest.Stops.class)
    public void saverShowsTheLevelAndStopsTheListedApps() {
        // Level 64 with the scale of 100 set by battery() should read as "64%" in the title; the
        // 300 temperature does not matter here.
        CpuCoolerActivityTest.battery(300, 64);
        CpuCoolerActivityTest.threeRunningApps();
        MainCoreActivity home = Robolectric.buildActivity(MainCoreActivity.class).setup().get();
        home.findViewById(R.id.home_battery_saver).performClick();
        BatterySaverActivity saver = (BatterySaverActivity) AppStart.follow(home);
        assertEquals("64%", text(saver, R.id.tool_title));
        AppStart.run(saver, Duration.ofMillis(2500));
        // All three running user apps are stopped, in the order they were listed, which is the
        // order threeRunningApps put them in.
        assertEquals(Arrays.asList("com.example.game", "com.example.chat", "com.example.mail"),
                CpuCoolerActivityTest.Stops.packages);
    }

    @Test
    public void transitionShowsTheBatteryLevelAndTheResultPageGoesBack() {
        // An 85 level should reach the result title as "85% battery left" once the transition
        // screen hands over to the result.
        CpuCoolerActivityTest.battery(300, 85);
        BatterySaverAnimActivity anim = Robolectric.buildActivity(BatterySaverAnimActivity.class).setup().get();
        AppStart.run(anim, Duration.ofMillis(2500));
        Activity complete = AppStart.follow(anim);
        assertEquals("Battery saver", text(complete, R.id.complete_type));
        assertEquals("85% battery left", text(complete, R.id.complete_title));

        // The separate battery saver result page is built directly, without the flow, to check its
        // own title and that its back button finishes it.
        BatterySaverCompleteActivity page = Robolectric.buildActivity(BatterySaverCompleteActivity.class).setup().get();
        assertEquals("Battery saver done", text(page, R.id.tool_title));
        page.findViewById(R.id.tool_back).performClick();
        assertTrue(page.isFinishing());
    }
}
