/*
 * Shows the splash layout and, after the fixed SPLASH_DELAY, leaves the next step to
 * ShortcutSplashHandler.
 */
package kiwi.myapplication.core.activity;

import android.os.Bundle;

import kiwi.myapplication.R;
import unnamed.ShortcutSplashHandler;

/** The pinned shortcut's screen: the splash, then home. */
public class ShoutCutSplashActivity extends AppBaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        // Unlike SplashActivity, this delay is never read from the stored config.
        new ShortcutSplashHandler(this).sendEmptyMessageDelayed(0, SplashActivity.SPLASH_DELAY);
    }
}
