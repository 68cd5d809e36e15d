/*
 * Opens each drawer entry from a live home activity and builds the opened screen from the intent
 * home started. It then repeats with home destroyed, building each screen directly, to check what
 * back does in each case. Each screen's back button must finish it, and only in the second pass
 * must it also start MainCoreActivity.
 */
package kiwi.myapplication.core.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.Arrays;
import java.util.List;

import kiwi.myapplication.R;
import kiwi.myapplication.core.activity.core.MainCoreActivity;

/** The drawer opens About us and Feedback; back closes them and goes home only when they are last. */
@RunWith(RobolectricTestRunner.class)
public class AboutUsFeedbackTest {

    @Test
    public void theDrawerOpensAboutUsAndFeedbackWhoseBackGoesHomeWhenLast() {
        ActivityController<MainCoreActivity> home = Robolectric.buildActivity(MainCoreActivity.class).setup();
        int[] entries = {R.id.drawer_about_us, R.id.drawer_feedback};
        List<Class<? extends Activity>> screens = Arrays.asList(AboutUsActivity.class, FeedbackActivity.class);
        for (int i = 0; i < entries.length; i++) {
            home.get().findViewById(entries[i]).performClick();
            // The drawer starts the screen from the activity, so the intent is queued on home's
            // shadow, not the application's.
            Intent opened = shadowOf(home.get()).getNextStartedActivity();
            assertEquals(screens.get(i).getName(), opened.getComponent().getClassName());
            // Home is behind: back only closes the screen.
            ActivityController<? extends Activity> screen = Robolectric.buildActivity(screens.get(i), opened).setup();
            screen.get().findViewById(R.id.back).performClick();
            assertTrue(screen.get().isFinishing());
            // With home still alive, back must queue no start on the screen.
            assertNull(shadowOf(screen.get()).getNextStartedActivity());
            screen.destroy();
        }
        // Home is destroyed before the second loop, so each screen there is built with no home
        // activity alive.
        home.destroy();
        for (Class<? extends Activity> screen : screens) {
            ActivityController<? extends Activity> last = Robolectric.buildActivity(screen).setup();
            last.get().findViewById(R.id.back).performClick();
            assertTrue(last.get().isFinishing());
            // When no home is alive, back must start MainCoreActivity.
            assertEquals(MainCoreActivity.class.getName(), shadowOf(last.get()).getNextStartedActivity().getComponent().getClassName());
            last.destroy();
        }
    }
}
