/*
 * Back button of the settings screen: with one activity or fewer tracked by the activity manager,
 * it opens the main screen before finishing, so leaving settings doesn't close the app.
 */
package unnamed;

import android.view.View;

import kiwi.myapplication.core.activity.SettingsActivity;
import kiwi.myapplication.core.activity.core.MainCoreActivity;

public class SettingsBackClickListener implements View.OnClickListener {
    final SettingsActivity activity;

    public SettingsBackClickListener(SettingsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (activity.getActivityManager().getActivityCount() <= 1) {
            MainCoreActivity.start(this.activity);
        }
        activity.finish();
    }
}
