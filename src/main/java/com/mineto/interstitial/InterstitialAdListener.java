/*
 * Callbacks the app receives for one InterstitialAd, from load through impression, click and
 * close.
 */
package com.mineto.interstitial;

import com.mineto.MinetoAdError;

public interface InterstitialAdListener {
    void adClicked();

    void adClosed();

    void adImpression();

    void onAdLoaded(String placeId);

    void onError(MinetoAdError error);
}
