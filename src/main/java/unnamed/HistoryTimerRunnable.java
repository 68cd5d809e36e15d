/*
 * Drives the intro sequence with a 30-second loop. It posts a progress tick every 100 ms, plus
 * one-off reveal messages at fixed steps.
 */
package unnamed;

import android.os.SystemClock;

import com.android.notificationlibrary.HistoryActivity;

public class HistoryTimerRunnable implements Runnable {

    final HistoryActivity activity;

    public HistoryTimerRunnable(HistoryActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        // Must run off the UI thread because it blocks for about 30 s. Step i posts after
        // (i+1)×100 ms, so message 2 goes out at 200 ms and message 8 at 3.4 s.
        for (int i = 0; i < 300; i++) {
            SystemClock.sleep(100);
            if (i == 1) {
                HistoryActivity.getHandler(activity).sendEmptyMessage(2);
            } else if (i == 15) {
                HistoryActivity.getHandler(activity).sendEmptyMessage(3);
            } else if (i == 16) {
                HistoryActivity.getHandler(activity).sendEmptyMessage(4);
            } else if (i == 21) {
                HistoryActivity.getHandler(activity).sendEmptyMessage(5);
            } else if (i == 26) {
                HistoryActivity.getHandler(activity).sendEmptyMessage(6);
            } else if (i == 31) {
                HistoryActivity.getHandler(activity).sendEmptyMessage(7);
            } else if (i == 33) {
                HistoryActivity.getHandler(activity).sendEmptyMessage(8);
            }
            // Sent after any milestone message, so the handler reveals an icon before that step's
            // tick.
            HistoryActivity.getHandler(activity).sendEmptyMessage(1);
        }
    }

}
