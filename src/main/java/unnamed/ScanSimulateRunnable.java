/*
 * Drives the scan screen through a fixed timeline of 219 steps, sleeping between steps on whatever
 * thread runs it and posting message codes to the activity's handler. Progress rises by one per
 * step up to 191, then jumps by a random 0 to 5, and is finally set to 198 and then 200. Chosen
 * step indices trigger the stage messages, the last one after an extra second. The loop stops
 * early once the activity reports that it has stopped.
 */
package unnamed;

import android.os.SystemClock;

import kiwi.myapplication.core.activity.ScanSaverActivity;

public class ScanSimulateRunnable implements Runnable {
    final ScanSaverActivity activity;
    final int delay;

    public ScanSimulateRunnable(ScanSaverActivity activity, int delay) {
        this.activity = activity;
        this.delay = delay;
    }

    @Override
    public void run() {
        // Starting at progress 0 with a delay of 20 ms, the run takes 0.6 s plus 219 × 20 ms plus
        // 1 s, roughly 6 s.
        SystemClock.sleep(600L);

        for (int i = 0; i <= 218; ++i) {
            if (ScanSaverActivity.isStopped(this.activity)) {
                break;
            }

            if (ScanSaverActivity.getProgress(this.activity) <= 190) {
                //+1
                ScanSaverActivity.setProgress(this.activity,
                        ScanSaverActivity.getProgress(this.activity) + 1);
            } else if (ScanSaverActivity.getProgress(this.activity) == 191) {
                //+[0,5]
                ScanSaverActivity.setProgress(this.activity,
                        ScanSaverActivity.getProgress(this.activity)
                                + ScanSaverActivity.getRandom(this.activity).nextInt(6));
            }

            ScanSaverActivity.getHandler(this.activity).sendEmptyMessage(1);
            SystemClock.sleep(delay);
            if (i == 40) {
                ScanSaverActivity.getHandler(this.activity).sendEmptyMessage(6);
            } else if (i == 104) {
                ScanSaverActivity.getHandler(this.activity).sendEmptyMessage(3);
            } else if (i == 170) {
                ScanSaverActivity.getHandler(this.activity).sendEmptyMessage(4);
            } else if (i == 206) {
                ScanSaverActivity.setProgress(this.activity, 198);
            } else if (i == 212) {
                ScanSaverActivity.getHandler(this.activity).sendEmptyMessage(5);
            } else if (i == 216) {
                ScanSaverActivity.setProgress(this.activity, 200);
            } else if (i == 218) {
                SystemClock.sleep(1000L);
                ScanSaverActivity.getHandler(this.activity).sendEmptyMessage(2);
            }
        }

    }
}
