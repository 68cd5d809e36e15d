/* Stand-in for the Facebook Audience Network SDK (see README): the members the app calls. */
package com.facebook.ads;

import android.content.Context;

/**
 * Loads as StandInFill says; show() on a loaded ad reports it displayed and its impression, later;
 * it is dismissed by itself 3 s later.
 */
public class InterstitialAd implements Ad {
    private final String placementId;
    private InterstitialAdListener listener;
    private boolean loaded;

    public InterstitialAd(Context context, String placementId) {
        this.placementId = placementId;
    }

    public void setAdListener(InterstitialAdListener listener) {
        this.listener = listener;
    }

    public void loadAd() {
        StandInFill.answer(placementId, new StandInFill.Answer() {
            @Override
            public void filled() {
                loaded = true;
                listener.onAdLoaded(InterstitialAd.this);
            }

            @Override
            public void failed(AdError error) {
                listener.onError(InterstitialAd.this, error);
            }
        });
    }

    public void show() {
        if (loaded) {
            loaded = false;
            StandInFill.later(() -> {
                listener.onInterstitialDisplayed(this);
                listener.onLoggingImpression(this);
            }, 0);
            // Here the ad is dismissed by itself after 3 s, while an Audience Network ad stays
            // until the user closes it.
            StandInFill.later(() -> listener.onInterstitialDismissed(this), 3000);
        }
    }
}
