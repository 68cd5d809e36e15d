/*
 * Blocking sequence: waits 12 seconds, adds a home shortcut through ShortcutCreator with the
 * application context, waits 5 more seconds, then stops the LuncherMakeService with the given
 * intent.
 */
package unnamed;

import android.content.Intent;
import android.os.SystemClock;

import kiwi.myapplication.core.service.LuncherMakeService;

public class LauncherStopRunnable implements Runnable {
    final LuncherMakeService service;
    final Intent intent;

    public LauncherStopRunnable(LuncherMakeService service, Intent intent) {
        this.service = service;
        this.intent = intent;
    }

    @Override
    public void run() {
        try {
            SystemClock.sleep(12000);
            ShortcutCreator.addShortcut(AppContextHolder.getContext());
            SystemClock.sleep(5000);
            service.stopService(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
