package kiwi.myapplication.core.activity;

import android.content.Context;
import android.content.res.Configuration;
import android.support.v7.app.AppCompatActivity;

import java.util.Locale;

import kiwi.myapplication.MyApp;
import unnamed.AppPrefs;

/**
 * Base of the app's screens: the live-activity count under each name the back listeners read, and
 * the language picked in LanguageSettingActivity.
 */
public class AppBaseActivity extends AppCompatActivity {

    public String pageName = getClass().getSimpleName();

    private static final ActivityCounter COUNTER = new ActivityCounter();

    /** A stored language name (its own name for itself, e.g. "Deutsch") gives the screen its locale. */
    @Override
    protected void attachBaseContext(Context base) {
        String language = AppPrefs.getLanguage(base);
        for (Locale locale : Locale.getAvailableLocales()) {
            if (language.equalsIgnoreCase(locale.getDisplayLanguage(locale))) {
                Configuration config = new Configuration(base.getResources().getConfiguration());
                config.setLocale(new Locale(locale.getLanguage()));
                base = base.createConfigurationContext(config);
                break;
            }
        }
        super.attachBaseContext(base);
    }

    public ActivityCounter getActivityStack() {
        return COUNTER;
    }

    public ActivityCounter getTaskStack() {
        return COUNTER;
    }

    public ActivityCounter getActivityManager() {
        return COUNTER;
    }

    /** Every reading is MyApp's one counter. */
    public static class ActivityCounter {
        public int count() {
            return MyApp.getActivityCount();
        }

        public int getCount() {
            return count();
        }

        public int size() {
            return count();
        }

        public int getActivityCount() {
            return count();
        }
    }
}
