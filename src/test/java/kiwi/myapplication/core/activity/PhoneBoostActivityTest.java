/*
 * Checks the phone boost flow and holds helpers that the CPU cooler and battery saver tests use
 * too. runningApps sets up a fixed list of running processes, await moves the main looper
 * alongside real time for screens driven by timer threads, and text and background read a view's
 * text and the drawable behind the tool background. The boost test goes from home to the boost
 * screen, checks the listed apps and memory use, lets it stop the apps and finish, then follows
 * the transition screen to the result.
 */
package kiwi.myapplication.core.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.os.Looper;
import android.widget.ImageView;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowChoreographer;

import java.time.Duration;
import java.util.Arrays;
import java.util.function.BooleanSupplier;

import kiwi.myapplication.AppStart;
import kiwi.myapplication.R;
import kiwi.myapplication.core.activity.core.MainCoreActivity;

@RunWith(RobolectricTestRunner.class)
public class PhoneBoostActivityTest {

    /** Animation frames come only as the clock moves, so the screens can be seen mid-way. */
    @Before
    public void pauseFrames() {
        // Every test in this class runs with the choreographer paused, and the other tests that
        // call these helpers do the same.
        ShadowChoreographer.setPaused(true);
    }

    /**
     * Running: two user apps (one with a second process), a system app, this app and a process of
     * no installed package, in that order.
     */
    static void runningApps() {
        Context app = RuntimeEnvironment.getApplication();
        // The two user apps are installed with no label and no flags; the phone app carries
        // FLAG_SYSTEM so it is left out of the lists.
        AppStart.install("com.example.game", null, 0);
        AppStart.install("com.example.chat", null, 0);
        AppStart.install("com.android.phone", null, ApplicationInfo.FLAG_SYSTEM);
        int pid = 100;
        ActivityManager.RunningAppProcessInfo[] processes = new ActivityManager.RunningAppProcessInfo[6];
        for (String name : new String[] {"com.example.game", "com.example.chat", "com.example.chat:push",
                "com.android.phone", app.getPackageName(), "com.example.gone"}) {
            // The index is worked out before pid is raised, so pids 100 to 105 land at array slots
            // 0 to 5, in the order of the names.
            processes[pid - 100] = new ActivityManager.RunningAppProcessInfo(name, pid++, null);
        }
        shadowOf((ActivityManager) app.getSystemService(Context.ACTIVITY_SERVICE)).setProcesses(Arrays.asList(processes));
    }

    /** Runs the main looper at 2/5 of the real time (timer threads run in real time) until the
     * condition holds. */
    static void await(BooleanSupplier condition) throws InterruptedException {
        // Up to 200 rounds, about 10 s real time and 4 s of looper time, before the final assert
        // fails.
        for (int i = 0; i < 200 && !condition.getAsBoolean(); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
        }
        assertTrue(condition.getAsBoolean());
    }

    static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    static int background(Activity activity) {
        // The id of the drawable resource behind the tool background view, used to tell the base,
        // risk and danger shapes apart.
        return shadowOf(activity.findViewById(R.id.tool_background).getBackground()).getCreatedFromResId();
    }

    @Test
    public void boostStopsTheRunningUserAppsThenCountsDownToTheResult() throws Exception {
        runningApps();
        Context app = RuntimeEnvironment.getApplication();
        ActivityManager am = (ActivityManager) app.getSystemService(Context.ACTIVITY_SERVICE);
        ActivityManager.MemoryInfo memory = new ActivityManager.MemoryInfo();
        memory.totalMem = 4000;
        memory.availMem = 1000;
        // Total 4000 and available 1000 means (4000 - 1000) / 4000 = 75% in use, the figure
        // checked in the titles below.
        shadowOf(am).setMemoryInfo(memory);
        MainCoreActivity home = Robolectric.buildActivity(MainCoreActivity.class).setup().get();
        home.findViewById(R.id.home_phone_boost).performClick();
        PhoneBoostActivity boost = (PhoneBoostActivity) AppStart.follow(home);

        // the two user apps are listed and selected; the system app, this app and the rest are not
        assertEquals(2, PhoneBoostActivity.getIconViews(boost).size());
        // Chat is second because the list keeps the order of the running processes, and its second
        // process does not add a row.
        assertEquals("com.example.chat", boost.apps.get(1).getPackageName());
        await(() -> "75%".equals(text(boost, R.id.tool_title)));
        for (ImageView icon : PhoneBoostActivity.getIconViews(boost)) {
            assertTrue(icon.getDrawable() != null);
        }
        AppStart.run(boost, Duration.ofMillis(3500));
        // 75% in use is shown on the danger background once the screen has run 3.5 s.
        assertEquals(R.drawable.shape_danger_vertical_bg, background(boost));
        assertTrue(boost.isFinishing());
        // the last app stopped is the last user app: nothing after it in the list was stopped
        assertEquals("com.example.chat", shadowOf(am).getBackgroundPackage());

        PhoneBoosterAnimActivity anim = (PhoneBoosterAnimActivity) AppStart.follow(boost);
        // The transition starts above 75% and counts down to 75%, the real figure, before it
        // changes to the base background.
        assertTrue(Integer.parseInt(text(anim, R.id.tool_title).replace("%", "")) > 75);
        await(() -> "75%".equals(text(anim, R.id.tool_title)));
        AppStart.run(anim, Duration.ofMillis(2500));
        assertEquals(R.drawable.shape_base_vertical_bg, background(anim));
        Activity complete = AppStart.follow(anim);
        assertEquals("Phone boost", text(complete, R.id.complete_type));
        assertEquals("Memory in use: 75%", text(complete, R.id.complete_title));
        // The result counts the two user apps stopped, with its title taken from the memory
        // figure.
        assertEquals("2 apps stopped", text(complete, R.id.complete_desc));
    }
}
