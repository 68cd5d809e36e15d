package kiwi.myapplication.core.activity;

import android.os.Bundle;

import kiwi.myapplication.MyApp;
import kiwi.myapplication.R;
import unnamed.AdManager2;
import unnamed.AdSdkEventListener;
import unnamed.SplashHandler;
import unnamed.UpgradeManager;

public class SplashActivity extends AppBaseActivity {

    static final long SPLASH_DELAY = 2000L;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        UpgradeManager.getInstance(this).requestConfig();
        AdManager2.getInstance().initialize(this, getPackageName(), getPackageName(), getString(R.string.ad_config_url),
                null, null, new AdSdkEventListener((MyApp) getApplication()));
        new SplashHandler(this).sendEmptyMessageDelayed(0, SPLASH_DELAY);
    }
}
