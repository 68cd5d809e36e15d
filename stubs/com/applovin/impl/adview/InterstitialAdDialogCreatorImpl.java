/* Stand-in for the AppLovin SDK (see README): the members the app calls; internal names kept. */
package com.applovin.impl.adview;

import android.content.Context;

import com.applovin.adview.AppLovinInterstitialAdDialog;
import com.applovin.sdk.AppLovinSdk;

/** Creates interstitial dialogs: the stand-in's dialog shows nothing. */
public class InterstitialAdDialogCreatorImpl {
    public AppLovinInterstitialAdDialog createInterstitialAdDialog(AppLovinSdk sdk, Context context) {
        return zoneId -> {
        };
    }
}
