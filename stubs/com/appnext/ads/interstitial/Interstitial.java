/* Stand-in for the Appnext SDK (see README): the members the app calls; it loads no network ad. */
package com.appnext.ads.interstitial;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.appnext.core.StandIn;
import com.appnext.core.callbacks.OnAdClicked;
import com.appnext.core.callbacks.OnAdClosed;
import com.appnext.core.callbacks.OnAdError;
import com.appnext.core.callbacks.OnAdLoaded;
import com.appnext.core.callbacks.OnAdOpened;

/**
 * Loads as StandIn says; showAd opens the loaded ad (adOpened, later), which closes by itself 3 s
 * later (onAdClosed).
 */
public class Interstitial {
    private final String placementId;
    private OnAdLoaded loaded;
    private OnAdOpened opened;
    private OnAdClosed closed;
    private OnAdError error;
    private boolean ready;

    public Interstitial(Context context, String placementId) {
        this.placementId = placementId;
    }

    public void setOnAdLoadedCallback(OnAdLoaded callback) {
        loaded = callback;
    }

    public void setOnAdOpenedCallback(OnAdOpened callback) {
        opened = callback;
    }

    /**
     * The click callback is dropped here, so clicks are never reported, unlike the Appnext SDK.
     */
    public void setOnAdClickedCallback(OnAdClicked callback) {
    }

    public void setOnAdClosedCallback(OnAdClosed callback) {
        closed = callback;
    }

    public void setOnAdErrorCallback(OnAdError callback) {
        error = callback;
    }

    public void loadAd() {
        StandIn.answer(placementId, new StandIn.Answer() {
            @Override
            public void filled() {
                ready = true;
                loaded.adLoaded(placementId);
            }

            @Override
            public void failed(String message) {
                error.adError(message);
            }
        });
    }

    public void showAd() {
        if (ready) {
            ready = false;
            Handler handler = new Handler(Looper.getMainLooper());
            handler.post(() -> opened.adOpened());
            // Here the ad closes by itself after 3 s, while an Appnext ad closes when the user
            // dismisses it.
            handler.postDelayed(() -> closed.onAdClosed(), 3000);
        }
    }
}
