/* Stand-in for the Appnext SDK (see README): the members the app calls; it loads no network ad. */
package com.appnext.nativeads;

import android.content.Context;

import com.appnext.core.AppnextError;
import com.appnext.core.StandIn;

/** Loads as StandIn says; its title and description are made from the placement id; no images. */
public class NativeAd {
    private final String placementId;
    private NativeAdListener listener;

    public NativeAd(Context context, String placementId) {
        this.placementId = placementId;
    }

    public void setAdListener(NativeAdListener listener) {
        this.listener = listener;
    }

    public void loadAd(NativeAdRequest request) {
        StandIn.answer(placementId, new StandIn.Answer() {
            @Override
            public void filled() {
                listener.onAdLoaded(NativeAd.this);
            }

            @Override
            public void failed(String message) {
                listener.onError(NativeAd.this, new AppnextError(message));
            }
        });
    }

    public String getAdTitle() {
        return "Native ad " + placementId;
    }

    public String getAdDescription() {
        return "A stand-in ad for placement " + placementId;
    }

    /**
     * Always null here, whereas the Appnext SDK returns the ad's icon URL.
     */
    public String getIconURL() {
        return null;
    }

    public String getWideImageURL() {
        return null;
    }
}
