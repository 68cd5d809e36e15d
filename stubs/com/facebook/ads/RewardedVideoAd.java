/* Stand-in for the Facebook Audience Network SDK (see README): the members the app calls. */
package com.facebook.ads;

import android.content.Context;

/** Loads as StandInFill says. */
public class RewardedVideoAd implements Ad {
    private final String placementId;
    private RewardedVideoAdListener listener;

    public RewardedVideoAd(Context context, String placementId) {
        this.placementId = placementId;
    }

    public void setAdListener(RewardedVideoAdListener listener) {
        this.listener = listener;
    }

    /**
     * Only the load is answered here, and closed and completed never come, unlike Audience
     * Network.
     */
    public void loadAd() {
        StandInFill.answer(placementId, new StandInFill.Answer() {
            @Override
            public void filled() {
                listener.onAdLoaded(RewardedVideoAd.this);
            }

            @Override
            public void failed(AdError error) {
                listener.onError(RewardedVideoAd.this, error);
            }
        });
    }
}
