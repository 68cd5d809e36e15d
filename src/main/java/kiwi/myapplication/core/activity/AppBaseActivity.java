package kiwi.myapplication.core.activity;

import android.support.v7.app.AppCompatActivity;

import kiwi.myapplication.MyApp;

/**
 * Base of the app's screens: the live-activity count under each name the back listeners read.
 */
public class AppBaseActivity extends AppCompatActivity {

    public String pageName = getClass().getSimpleName();

    private static final ActivityCounter COUNTER = new ActivityCounter();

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
