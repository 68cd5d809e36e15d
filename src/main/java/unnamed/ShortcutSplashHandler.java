/*
 * Opens the main screen and finishes the ShoutCutSplashActivity on any message, whatever its code,
 * so the time a message arrives decides when the splash closes.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;

import kiwi.myapplication.core.activity.ShoutCutSplashActivity;
import kiwi.myapplication.core.activity.core.MainCoreActivity;

public class ShortcutSplashHandler extends Handler {
    final ShoutCutSplashActivity activity;

    public ShortcutSplashHandler(ShoutCutSplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        MainCoreActivity.start(activity);
        activity.finish();
    }
}
