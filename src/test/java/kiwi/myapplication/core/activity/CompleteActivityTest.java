/*
 * Checks the generic result screen on its own: CompleteActivity.start is given a type number, a
 * title and a description, and the intent it fires is then used to build the screen. The result
 * block stays invisible after create and shows only after two seconds of clock have passed, which
 * is why create and the later lifecycle steps are split. Pressing back finishes the screen and
 * opens the home screen, because it was the only screen started.
 */
package kiwi.myapplication.core.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;

import kiwi.myapplication.AppStart;
import kiwi.myapplication.R;
import kiwi.myapplication.core.activity.core.MainCoreActivity;

@RunWith(RobolectricTestRunner.class)
public class CompleteActivityTest {

    @Test
    public void resultShowsAfterTheChainedAnimationsAndBackGoesHomeWhenLast() {
        Application app = RuntimeEnvironment.getApplication();
        // start is called on the application context; type 3 is the one expected to be labelled
        // "Phone boost" further down.
        CompleteActivity.start(app, 3, "30%", "memory freed");
        Intent intent = shadowOf(app).getNextStartedActivity();
        // Only create runs at first, so the result can be checked as invisible before start,
        // resume and the chained animations.
        ActivityController<CompleteActivity> controller = Robolectric.buildActivity(CompleteActivity.class, intent).create();
        CompleteActivity complete = controller.get();
        assertEquals(View.INVISIBLE, complete.findViewById(R.id.complete_result).getVisibility());
        controller.start().resume().visible();
        AppStart.run(complete, Duration.ofSeconds(2));
        assertEquals(View.VISIBLE, complete.findViewById(R.id.complete_result).getVisibility());
        assertEquals("30%", ((TextView) complete.findViewById(R.id.complete_title)).getText().toString());
        assertEquals("Phone boost", ((TextView) complete.findViewById(R.id.complete_type)).getText().toString());
        complete.findViewById(R.id.complete_back).performClick();
        assertTrue(complete.isFinishing());
        // The next start recorded on this screen must be the home screen, since back here goes
        // home.
        assertEquals(MainCoreActivity.class.getName(), shadowOf(complete).getNextStartedActivity().getComponent().getClassName());
    }
}
