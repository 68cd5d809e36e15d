/*
 * Back button of the scan result screen. When the activity manager counts one activity or fewer,
 * the main screen is started first, so finishing this one still leaves a screen of the app open.
 */
package unnamed;

import android.view.View;

import kiwi.myapplication.core.activity.ScanSaverCompleteActivity;
import kiwi.myapplication.core.activity.core.MainCoreActivity;

public class ScanSaverCompleteBackListener implements View.OnClickListener {
    final ScanSaverCompleteActivity activity;

    public ScanSaverCompleteBackListener(ScanSaverCompleteActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (this.activity.getActivityManager().getActivityCount() <= 1) {
            MainCoreActivity.start(this.activity);
        }

        this.activity.finish();
    }
}
