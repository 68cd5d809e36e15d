/* Stand-in for the AppLovin SDK (see README): the members the app calls; internal names kept. */
package com.applovin.impl.sdk;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Handler;
import android.os.Looper;

import com.applovin.nativeAds.AppLovinNativeAd;
import com.applovin.nativeAds.AppLovinNativeAdLoadListener;
import com.applovin.nativeAds.AppLovinNativeAdPrecacheListener;

import java.util.ArrayList;
import java.util.List;

/**
 * The native ad service. A load answers 100 ms later on the main looper: the number of placeholder
 * ads asked for, or error -103 (no network) while the device has no connected network. Precaching
 * the images answers on the next turn of the main looper: done, or -103 while there is no network.
 */
public class NativeAdServiceImpl {
    private final Context context;
    private final Handler handler = new Handler(Looper.getMainLooper());

    public NativeAdServiceImpl(Context context) {
        this.context = context;
    }

    public void loadNativeAds(int count, AppLovinNativeAdLoadListener listener) {
        boolean online = online();
        handler.postDelayed(() -> {
            if (!online) {
                a(this, listener, -103);
                return;
            }
            List<AppLovinNativeAd> ads = new ArrayList<>();
            for (int i = 1; i <= count; i++) {
                ads.add(new AppLovinNativeAd(i));
            }
            a(this, ads, listener);
        }, 100);
    }

    public void precacheResources(AppLovinNativeAd ad, AppLovinNativeAdPrecacheListener listener) {
        boolean online = online();
        handler.post(() -> {
            if (online) {
                a(this, listener, ad, false);
            } else {
                a(this, listener, ad, -103, false);
            }
        });
    }

    private boolean online() {
        NetworkInfo network = ((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
        return network != null && network.isConnected();
    }

    /** Load failed. */
    public static void a(NativeAdServiceImpl service, AppLovinNativeAdLoadListener listener, int errorCode) {
        listener.onNativeAdsFailedToLoad(errorCode);
    }

    /** Loaded. */
    public static void a(NativeAdServiceImpl service, List<AppLovinNativeAd> ads, AppLovinNativeAdLoadListener listener) {
        listener.onNativeAdsLoaded(ads);
    }

    /** Precaching the images (or the video) failed. */
    public static void a(NativeAdServiceImpl service, AppLovinNativeAdPrecacheListener listener, AppLovinNativeAd ad, int errorCode, boolean video) {
        if (video) {
            listener.onNativeAdVideoPrecachingFailed(ad, errorCode);
        } else {
            listener.onNativeAdImagePrecachingFailed(ad, errorCode);
        }
    }

    /** The images (or the video) were precached. */
    public static void a(NativeAdServiceImpl service, AppLovinNativeAdPrecacheListener listener, AppLovinNativeAd ad, boolean video) {
        if (video) {
            listener.onNativeAdVideoPreceached(ad);
        } else {
            listener.onNativeAdImagesPrecached(ad);
        }
    }

    /** Starts precaching the ad's video: the placeholder ads have none. */
    public static void a(NativeAdServiceImpl service, AppLovinNativeAd ad, AppLovinNativeAdPrecacheListener listener) {
    }
}
