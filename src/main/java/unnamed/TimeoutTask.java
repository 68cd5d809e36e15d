/*
 * TimerTask that hands control to the owner's onTimeout when its Timer fires, on that Timer's
 * thread.
 */
package unnamed;

import java.util.TimerTask;

class TimeoutTask extends TimerTask {
    final AdFlowLoader owner;

    TimeoutTask(AdFlowLoader loader) {
        this.owner = loader;
    }

    @Override // java.util.TimerTask, java.lang.Runnable
    public void run() {
        owner.onTimeout();
    }
}
