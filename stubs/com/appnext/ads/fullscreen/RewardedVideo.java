/* Stand-in for the Appnext SDK (see README): the members the app calls; it loads no network ad. */
package com.appnext.ads.fullscreen;

import android.content.Context;

import com.appnext.core.StandIn;
import com.appnext.core.callbacks.OnAdClicked;
import com.appnext.core.callbacks.OnAdClosed;
import com.appnext.core.callbacks.OnAdError;
import com.appnext.core.callbacks.OnAdLoaded;
import com.appnext.core.callbacks.OnAdOpened;
import com.appnext.core.callbacks.OnVideoEnded;

/** Loads as StandIn says. */
public class RewardedVideo {
    private final String placementId;
    private OnAdLoaded loaded;
    private OnAdError error;

    public RewardedVideo(Context context, String placementId) {
        this.placementId = placementId;
    }

    public void setOnAdLoadedCallback(OnAdLoaded callback) {
        loaded = callback;
    }

    /**
     * The opened, clicked, closed and video-ended callbacks are dropped here and never called,
     * while the Appnext SDK calls them as the ad plays.
     */
    public void setOnAdOpenedCallback(OnAdOpened callback) {
    }

    public void setOnAdClickedCallback(OnAdClicked callback) {
    }

    public void setOnAdClosedCallback(OnAdClosed callback) {
    }

    public void setOnAdErrorCallback(OnAdError callback) {
        error = callback;
    }

    public void setOnVideoEndedCallback(OnVideoEnded callback) {
    }

    public void loadAd() {
        StandIn.answer(placementId, new StandIn.Answer() {
            @Override
            public void filled() {
                loaded.adLoaded(placementId);
            }

            @Override
            public void failed(String message) {
                error.adError(message);
            }
        });
    }
}
