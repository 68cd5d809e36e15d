/*
 * Drives ScanMainFragment's scan progress: after a 600 ms pause it runs 219 timed steps. Each step
 * raises the host's progressValue and sends handler messages that mark progress and the
 * permission, privacy, boost and end stages. It sleeps between steps, so it blocks whatever thread
 * runs it.
 */
package unnamed;

import android.os.SystemClock;

class ScanAnimationRunnable implements Runnable {
    final ScanMainFragment host;
    final int delayMillis;

    ScanAnimationRunnable(ScanMainFragment fragment, int delay) {
        host = fragment;
        delayMillis = delay;
    }

    @Override
    public void run() {
        SystemClock.sleep(600);

        for (int step = 0; step <= 218; step++) {
            // Stops early once the fragment is detached.
            if (host.getActivity() == null) {
                return;
            }

            // Progress climbs by one per step up to 191. At exactly 191 a random 0 to 5 is added.
            // Any higher value holds until steps 206 and 216 pin it to 198 and 200.
            if (host.progressValue <= 190) {
                host.progressValue += 1;
            } else if (host.progressValue == 191) {
                host.progressValue += host.random.nextInt(6);
            }

            host.handler.sendEmptyMessage(ScanMainFragment.MSG_PROGRESS_START);
            SystemClock.sleep(delayMillis);

            if (step == 40) {
                host.handler.sendEmptyMessage(ScanMainFragment.MSG_PERMISSION_DONE);
            } else if (step == 104) {
                host.handler.sendEmptyMessage(ScanMainFragment.MSG_TRANSLATION_PRIVACY);
            } else if (step == 170) {
                host.handler.sendEmptyMessage(ScanMainFragment.MSG_TRANSLATION_BOOST);
            } else if (step == 206) {
                host.progressValue = 198;
            } else if (step == 212) {
                host.handler.sendEmptyMessage(ScanMainFragment.MSG_TRANSLATION_BOOST_END);
            } else if (step == 216) {
                host.progressValue = 200;
            } else if (step == 218) {
                SystemClock.sleep(1000);
                host.handler.sendEmptyMessage(ScanMainFragment.MSG_PROGRESS_END);
            }
        }
    }
}
