/*
 * Starts the scan on its scan-saver screen when the attached view is tapped, by passing that
 * activity to ScanSaverActivity.startScan.
 */
package unnamed;

import android.view.View;

import kiwi.myapplication.core.activity.ScanSaverActivity;

public class ScanSaverClickListener implements View.OnClickListener {

    final ScanSaverActivity activity;

    public ScanSaverClickListener(ScanSaverActivity activity){

        this.activity = activity;
    }

    @Override
    public void onClick(View v) {

        ScanSaverActivity.startScan(activity);
    }
}
