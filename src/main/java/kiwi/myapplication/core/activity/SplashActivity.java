/*
 * Shows the splash, starts a config request and, after a delay, leaves the next step to
 * SplashHandler.
 */
package kiwi.myapplication.core.activity;

import android.os.Bundle;

import kiwi.myapplication.R;
import unnamed.PrefUtils;
import unnamed.SplashHandler;
import unnamed.UpgradeManager;

public class SplashActivity extends AppBaseActivity {

    static final long SPLASH_DELAY = 2000L;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        UpgradeManager.getInstance(this).requestConfig();
        // The wait comes from the stored "show_splash_time", with SPLASH_DELAY (2000 ms) as the
        // fallback.
        new SplashHandler(this).sendEmptyMessageDelayed(0, PrefUtils.getLong(this, "show_splash_time", SPLASH_DELAY));
    }
}
