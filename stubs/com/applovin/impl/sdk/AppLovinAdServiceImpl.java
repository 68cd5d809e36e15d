/* Stand-in for the AppLovin SDK (see README): the members the app calls; internal names kept. */
package com.applovin.impl.sdk;

import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import com.applovin.adview.AppLovinAdView;
import com.applovin.impl.adview.AdViewControllerImpl;
import com.applovin.impl.sdk.ad.g;

public class AppLovinAdServiceImpl {
    private final SdkLogger logger = new SdkLogger();
    private final Handler handler = new Handler(Looper.getMainLooper());

    /** The logger. */
    public static SdkLogger a(AppLovinAdServiceImpl service) {
        return service.logger;
    }

    /** The main-looper handler. */
    public static Handler b(AppLovinAdServiceImpl service) {
        return service.handler;
    }

    /** Handles a tracked click on an ad view: the stand-in opens nothing. */
    public static void a(AppLovinAdServiceImpl service, Uri clickUri, g ad, AppLovinAdView adView, AdViewControllerImpl controller) {
    }
}
