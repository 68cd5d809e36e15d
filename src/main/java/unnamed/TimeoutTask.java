package unnamed;

import java.util.TimerTask;

/**
 * Calls owner.onTimeout on the Timer's thread, without holding the flowState lock.
 */
class TimeoutTask extends TimerTask {
    final AdManager3 owner;

    TimeoutTask(AdManager3 adManager3) {
        this.owner = adManager3;
    }

    @Override // java.util.TimerTask, java.lang.Runnable
    public void run() {
        owner.onTimeout();
    }
}
