package com.mineto.interstitial;

/** What InterstitialAdActivity tells the InterstitialAd it shows. */
public interface InterstitialListener {
    void onShow();

    void onClick();

    void onClose();
}
