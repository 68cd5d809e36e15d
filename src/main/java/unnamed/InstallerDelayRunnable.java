/*
 * Posts two timed signals to the installer activity's handler: message 1 after a one-second sleep,
 * then message 2 after three more seconds.
 */
package unnamed;

import android.os.SystemClock;

import kiwi.myapplication.core.activity.InstallerActivity;

public class InstallerDelayRunnable implements Runnable {

    final InstallerActivity activity;

    public InstallerDelayRunnable(InstallerActivity activity){

        this.activity = activity;
    }

    @Override
    public void run() {
        SystemClock.sleep(1000);

        activity.handler.sendEmptyMessage(1);

        SystemClock.sleep(3000);

        activity.handler.sendEmptyMessage(2);

    }
}
