/*
 * Presents an interstitial held in the shared AdStateStore: starting the screen shows the stored
 * ad, and the screen finishes when told the ad has closed. A static field points at the live
 * screen so that close callbacks can reach it.
 */
package cn.ads.demo.myadlibrary;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import kiwi.myapplication.core.activity.AppBaseActivity;
import unnamed.AdStateStore;
import unnamed.AdxInterstitial;

/**
 * Shows the AdMob interstitial that the interstitial chain loaded (AdStateStore.KEY) and closes
 * when the ad closes.
 */
public class AdmobInterActivity extends AppBaseActivity {
    /**
     * Set in onCreate, and cleared in onDestroy only by the screen that set it.
     */
    private static AdmobInterActivity instance;

    public static void start(Context context) {
        // NEW_TASK lets callers that hold a service or application context start the screen.
        context.startActivity(new Intent(context, AdmobInterActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
    }

    /** The one on screen, or null. */
    public static AdmobInterActivity getInstance() {
        return instance;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Recorded before show so that a close callback fired during or after show finds this
        // screen. The KEY entry must be an AdxInterstitial or the cast throws.
        instance = this;
        ((AdxInterstitial) AdStateStore.getInstance(this).get(AdStateStore.KEY)).show();
    }

    public void onInterstitialClosed() {
        finish();
    }

    @Override
    protected void onDestroy() {
        // A newer screen may already have replaced the field; clearing it only when it still
        // points here keeps that newer one reachable.
        if (instance == this) {
            instance = null;
        }
        super.onDestroy();
    }
}
