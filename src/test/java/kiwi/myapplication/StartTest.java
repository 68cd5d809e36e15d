/*
 * Checks the app's start path: directly after setup the splash has started nothing, while a full
 * launch reaches MainCoreActivity. The splash must finish at the stored show_splash_time, and the
 * toolbar's navigation button must record its event and open the drawer. Time is driven with
 * AppStart's launch and run helpers.
 */
package kiwi.myapplication;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.support.v4.view.GravityCompat;
import android.support.v7.widget.Toolbar;
import android.widget.ImageButton;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;

import kiwi.myapplication.core.activity.MainActivity;
import kiwi.myapplication.core.activity.SplashActivity;
import kiwi.myapplication.core.activity.core.MainCoreActivity;
import unnamed.EventTracker;
import unnamed.PrefUtils;

@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @Test
    public void launchReachesHomeAndFinishesTheSplash() {
        ActivityController<SplashActivity> splash = Robolectric.buildActivity(SplashActivity.class).setup();
        // Directly after setup nothing has been started yet, so follow returns the splash itself.
        Activity home = AppStart.follow(splash.get());
        assertTrue(home == splash.get());
        home = AppStart.launch(Duration.ofSeconds(3));
        assertTrue(home instanceof MainCoreActivity);
    }

    @Test
    public void theSplashWaitsTheStoredSplashTime() {
        // 3000 ms is stored: after 2900 ms the splash must still be open, and after another 200
        // ms, 3100 in all, it must be finishing.
        PrefUtils.putLong("show_splash_time", 3000L);
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        AppStart.run(splash, Duration.ofMillis(2900));
        assertFalse(splash.isFinishing());
        AppStart.run(splash, Duration.ofMillis(200));
        assertTrue(splash.isFinishing());
    }

    @Test
    public void navigationButtonOpensTheDrawerAndRecordsItsEvent() {
        MainCoreActivity home = Robolectric.buildActivity(MainCoreActivity.class).setup().get();
        Toolbar toolbar = home.findViewById(R.id.toolbar);
        assertFalse(MainActivity.getDrawerLayout(home).isDrawerOpen(GravityCompat.START));
        // The navigation button is found as an ImageButton child of the toolbar rather than by id,
        // and every such child is clicked.
        for (int i = 0; i < toolbar.getChildCount(); i++) {
            if (toolbar.getChildAt(i) instanceof ImageButton) {
                toolbar.getChildAt(i).performClick();
            }
        }
        // The event is recorded at once, while the drawer opens as an animation that needs a
        // second of looper time.
        assertTrue(EventTracker.getInstance().getEvents().contains(home.pageName + ":MAIN_NAVIGATION"));
        AppStart.run(home, Duration.ofSeconds(1));
        assertTrue(MainActivity.getDrawerLayout(home).isDrawerOpen(GravityCompat.START));
    }
}
