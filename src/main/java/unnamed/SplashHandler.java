/*
 * Reacts to every message the same way, ignoring its code and contents; the first message
 * delivered ends the splash, so startup timing depends on when it is sent.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;

import kiwi.myapplication.core.activity.SplashActivity;
import kiwi.myapplication.core.activity.core.MainCoreActivity;

/**
 * 打开主界面并关闭启动页
 */
public class SplashHandler extends Handler {
    final SplashActivity activity;

    public SplashHandler(SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        MainCoreActivity.start(activity);
        activity.finish();
    }
}
