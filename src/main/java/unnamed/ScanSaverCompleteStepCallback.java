/*
 * Reports the outcome of a follow-up step started from one row of the scan result list,
 * remembering that row's position from construction. The four callbacks cover fixing, a fix
 * result, optimizing and cleaning. Each one resets a different counter on the activity, so the
 * counter touched tells which kind of step finished.
 */
package unnamed;

import kiwi.myapplication.core.activity.ScanSaverCompleteActivity;
import kiwi.myapplication.core.activity.VirusCompleteActivity;

/**
 * Each callback clears its own counter, then removes the row at the stored position.
 */
public class ScanSaverCompleteStepCallback implements ScanSaverCompleteActivity.OnFixListener {
    final ScanSaverCompleteActivity activity;
    final int position;

    public ScanSaverCompleteStepCallback(ScanSaverCompleteActivity activity, int position) {
        this.activity = activity;
        this.position = position;
    }

    @Override
    public void onFixed() {
        ScanSaverCompleteActivity.setFixCount(this.activity, 0);
        ScanSaverCompleteActivity.removeItem(this.activity, this.position);
    }

    @Override
    public void onFixResult(int state) {
        // RESULT_UNHANDLED leaves both the counter and the row untouched.
        if (state != VirusCompleteActivity.RESULT_UNHANDLED) {
            // Any other state, whatever its value, counts as handled and removes the row.
            ScanSaverCompleteActivity.setResultCount(this.activity, 0);
            ScanSaverCompleteActivity.removeItem(this.activity, this.position);
        }
    }

    @Override
    public void onOptimized() {
        ScanSaverCompleteActivity.setOptimizeCount(this.activity, 0);
        ScanSaverCompleteActivity.removeItem(this.activity, this.position);
    }

    @Override
    public void onCleaned() {
        ScanSaverCompleteActivity.setCleanCount(this.activity, 0);
        ScanSaverCompleteActivity.removeItem(this.activity, this.position);
    }
}
