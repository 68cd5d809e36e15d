/*
 * Starts LuncherMakeService once and checks everything that run leaves behind. It waits until the
 * application records a stop whose intent matches the start intent. It then reads the pinned
 * shortcuts back from ShortcutManager and checks that a broadcast aimed at SystemLuncherReceiver
 * was sent and that a receiver is registered for it. Last, it launches the shortcut's own intent
 * and follows the splash to the next activity. The steps run in that order because the last one
 * needs the pinned shortcut's intent.
 */
package kiwi.myapplication.core.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static unnamed.RemoteConfigTest.await;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.ShortcutInfo;
import android.content.pm.ShortcutManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.List;

import kiwi.myapplication.AppStart;
import kiwi.myapplication.R;
import kiwi.myapplication.core.activity.ShoutCutSplashActivity;
import kiwi.myapplication.core.activity.core.MainCoreActivity;
import kiwi.myapplication.core.broadcast.SystemLuncherReceiver;

@RunWith(RobolectricTestRunner.class)
public class LuncherMakeServiceTest {
    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void theServicePinsTheShortcutAndStopsAndTheShortcutGoesHome() throws Exception {
        Intent start = new Intent(app, LuncherMakeService.class);
        // startCommand(0, 1) passes no flags and start id 1. The stop is then awaited by polling,
        // so the test holds whether the service stops at once or later.
        Robolectric.buildService(LuncherMakeService.class, start).create().startCommand(0, 1);
        Intent[] stopped = new Intent[1];
        // The one-element array lets the lambda hand the stopped intent out. getNextStoppedService
        // consumes the entry it returns, so the first non-null result must be kept, not fetched
        // again.
        await(() -> (stopped[0] = shadowOf(app).getNextStoppedService()) != null);
        // filterEquals compares action, data, type, component and categories but not extras, so
        // the stop only has to name the same service with no extra action or data.
        assertTrue(start.filterEquals(stopped[0]));

        List<ShortcutInfo> pinned = app.getSystemService(ShortcutManager.class).getPinnedShortcuts();
        assertEquals(1, pinned.size());
        assertEquals("app shout cut", pinned.get(0).getId());
        assertEquals(app.getString(R.string.app_short_name), pinned.get(0).getShortLabel());
        assertEquals(ShoutCutSplashActivity.class.getName(), pinned.get(0).getIntent().getComponent().getClassName());

        Intent callback = new Intent(app, SystemLuncherReceiver.class);
        assertTrue(shadowOf(app).getBroadcastIntents().stream().anyMatch(callback::filterEquals));
        // The broadcast check alone would pass even with no receiver declared. This query for the
        // explicit component proves the package manager knows a receiver for it.
        assertFalse(app.getPackageManager().queryBroadcastReceivers(callback, 0).isEmpty());

        Activity splash = Robolectric.buildActivity(ShoutCutSplashActivity.class, pinned.get(0).getIntent()).setup().get();
        // The splash is run for two seconds and the activity it started is followed. The splash
        // must have both started MainCoreActivity and finished itself.
        Activity home = AppStart.follow(AppStart.run(splash, Duration.ofSeconds(2)));
        assertTrue(home instanceof MainCoreActivity);
        assertTrue(splash.isFinishing());
    }
}
