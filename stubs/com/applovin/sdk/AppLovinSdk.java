/* Stand-in for the AppLovin SDK (see README): the members the app calls. */
package com.applovin.sdk;

import android.content.Context;

import com.applovin.impl.sdk.NativeAdServiceImpl;

public class AppLovinSdk {
    private final NativeAdServiceImpl nativeAdService;

    private AppLovinSdk(Context context) {
        nativeAdService = new NativeAdServiceImpl(context.getApplicationContext());
    }

    /**
     * Empty here, whereas the AppLovin SDK starts its initialization from this call.
     */
    public static void initializeSdk(Context context) {
    }

    /** The stand-in keeps no state, so each call gives a fresh instance for the current context. */
    public static AppLovinSdk getInstance(Context context) {
        return new AppLovinSdk(context);
    }

    public NativeAdServiceImpl getNativeAdService() {
        return nativeAdService;
    }
}
