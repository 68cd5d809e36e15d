/*
 * Logs each tap on the main screen's navigation button and then flips the start-side drawer: an
 * open drawer closes, and a closed one opens.
 */
package unnamed;

import android.support.v4.view.GravityCompat;
import android.view.View;

import kiwi.myapplication.core.activity.MainActivity;

public class MainNavigationClickListener implements View.OnClickListener{

    final MainActivity activity;

    public MainNavigationClickListener(MainActivity activity){

        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        EventTracker.getInstance().trackEvent(activity, activity.pageName, "MAIN_NAVIGATION");
        // GravityCompat.START resolves to left or right by layout direction, so the same drawer is
        // targeted in right-to-left locales.
        if (MainActivity.getDrawerLayout(activity).isDrawerOpen(GravityCompat.START)) {
            MainActivity.getDrawerLayout(activity).closeDrawer(GravityCompat.START);
        } else {
            MainActivity.getDrawerLayout(activity).openDrawer(GravityCompat.START);
        }

    }
}
