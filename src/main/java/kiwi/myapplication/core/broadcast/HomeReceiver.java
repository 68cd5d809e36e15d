/*
 * Reacts to home-key presses by requesting an ad through AdConfigManager; HomeReceiverListener
 * receives the ad's callbacks.
 */
package kiwi.myapplication.core.broadcast;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import unnamed.AdConfigManager;
import unnamed.AdRequest;
import unnamed.HomeReceiverListener;

/**
 * The home key (ACTION_CLOSE_SYSTEM_DIALOGS with reason "homekey"; MyApp registers it): the
 * interstitial of slot SLOT is asked for and shown.
 */
public class HomeReceiver extends BroadcastReceiver {

    public static final String SLOT = "00301";

    @Override
    public void onReceive(Context context, Intent intent) {
        // Any other reason, or no reason extra at all, is ignored.
        if ("homekey".equals(intent.getStringExtra("reason"))) {
            AdConfigManager.getInstance().showAd(context, new AdRequest.Builder(context, SLOT).build(), new HomeReceiverListener(this));
        }
    }
}
