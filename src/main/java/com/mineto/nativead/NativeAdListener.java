/*
 * Callbacks for one NativeAd; each passes the ad, so one listener can serve several.
 */
package com.mineto.nativead;

import com.mineto.MinetoAdError;

public interface NativeAdListener {
    void adClicked(NativeAd ad);

    void adImpression(NativeAd ad);

    void onAdLoaded(NativeAd ad);

    void onError(NativeAd ad, MinetoAdError error);
}
