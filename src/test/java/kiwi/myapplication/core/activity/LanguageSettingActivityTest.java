/*
 * Checks that the language chosen in settings is stored, moves the check mark, and restarts the
 * home screen in that language. The path goes home, drawer settings, settings language, then a row
 * click; the stored value is read back with AppPrefs and stays in force for screens built later,
 * including after a fresh launch. Picking the automatic row again stores "default" and brings
 * screens back to the device's language.
 */
package kiwi.myapplication.core.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

import kiwi.myapplication.AppStart;
import kiwi.myapplication.R;
import kiwi.myapplication.core.activity.core.MainCoreActivity;
import unnamed.AppPrefs;

/** The drawer's settings open the languages; a choice is stored and gives the screens its locale. */
@RunWith(RobolectricTestRunner.class)
public class LanguageSettingActivityTest {

    /**
     * A row counts as chosen when its mark was created from the green check drawable.
     */
    private static boolean checked(ListView list, int row) {
        ImageView mark = list.getChildAt(row).findViewById(R.id.ivLanguage);
        return shadowOf(mark.getDrawable()).getCreatedFromResId() == R.drawable.language_green_check;
    }

    private static String language(Activity activity) {
        // The first locale of the screen's own configuration, which is where a stored choice is
        // expected to show.
        return activity.getResources().getConfiguration().getLocales().get(0).getLanguage();
    }

    @Test
    public void pickingALanguageStoresItMovesTheMarkAndRestartsTheScreensInItsLocale() {
        MainCoreActivity home = Robolectric.buildActivity(MainCoreActivity.class).setup().get();
        String system = language(home);
        // The device language must not already be German, or the switch below would prove nothing.
        assertNotEquals("de", system);
        home.findViewById(R.id.drawer_settings).performClick();
        Activity settings = AppStart.follow(home);
        settings.findViewById(R.id.settings_language).performClick();
        // run returns the screen it was given, so the languages screen can be cast straight from
        // it.
        LanguageSettingActivity languages = (LanguageSettingActivity) AppStart.run(AppStart.follow(settings), Duration.ofMillis(100));
        ListView list = languages.findViewById(R.id.language_list);
        // Nothing stored yet: the automatic row has the mark.
        assertTrue(checked(list, 0));
        assertFalse(checked(list, 2));

        // Row 2 is German; the click stores its display name, "Deutsch", not the language code.
        list.performItemClick(list.getChildAt(2), 2, 2);
        assertEquals("Deutsch", AppPrefs.getLanguage(languages));
        Intent restart = shadowOf(languages).getNextStartedActivity();
        assertEquals(MainCoreActivity.class.getName(), restart.getComponent().getClassName());
        // The restart clears the task, so no screen left in the old language stays behind.
        assertEquals(Intent.FLAG_ACTIVITY_CLEAR_TASK, restart.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK);
        MainCoreActivity restarted = Robolectric.buildActivity(MainCoreActivity.class, restart).setup().get();
        assertEquals("de", language(restarted));
        // The drawer's settings entry is read in German to show the resources now come from the de
        // locale.
        assertEquals("Einstellungen", ((TextView) restarted.findViewById(R.id.drawer_settings)).getText().toString());

        // Opened again (and after an app restart) the screens keep the choice.
        languages = (LanguageSettingActivity) AppStart.run(
                Robolectric.buildActivity(LanguageSettingActivity.class).setup().get(), Duration.ofMillis(100));
        list = languages.findViewById(R.id.language_list);
        assertFalse(checked(list, 0));
        assertTrue(checked(list, 2));
        assertEquals("de", language(languages));
        // launch starts the app afresh, and its screen must still use the stored language.
        assertEquals("de", language(AppStart.launch(Duration.ofSeconds(3))));

        list.performItemClick(list.getChildAt(0), 0, 0);
        // Row 0 stores "default", and a home screen built afterwards is back in the device's
        // language.
        assertEquals("default", AppPrefs.getLanguage(languages));
        assertEquals(system, language(Robolectric.buildActivity(MainCoreActivity.class).setup().get()));
    }
}
