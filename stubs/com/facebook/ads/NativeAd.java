/* Stand-in for the Facebook Audience Network SDK (see README): the members the app calls. */
package com.facebook.ads;

import android.content.Context;
import android.view.View;

/**
 * Loads as StandInFill says (a NativeAdsManager's ads come loaded); its texts are made from the
 * placement id. registerViewForInteraction reports the impression (later) and makes the view's
 * touches and clicks the ad's.
 */
public class NativeAd implements Ad {
    private final String placementId;
    private NativeAdListener listener;
    private View.OnTouchListener touchListener;
    private View view;

    public NativeAd(Context context, String placementId) {
        this.placementId = placementId;
    }

    public void setAdListener(NativeAdListener listener) {
        this.listener = listener;
    }

    public void setOnTouchListener(View.OnTouchListener touchListener) {
        this.touchListener = touchListener;
    }

    public void loadAd() {
        StandInFill.answer(placementId, new StandInFill.Answer() {
            @Override
            public void filled() {
                listener.onAdLoaded(NativeAd.this);
            }

            @Override
            public void failed(AdError error) {
                listener.onError(NativeAd.this, error);
            }
        });
    }

    public void downloadMedia() {
        StandInFill.later(() -> listener.onMediaDownloaded(this), 0);
    }

    public String getAdvertiserName() {
        return "Advertiser " + placementId;
    }

    public String getAdBodyText() {
        return "A stand-in ad for placement " + placementId;
    }

    public String getAdCallToAction() {
        // A fixed text here; the Audience Network SDK returns the ad's own call to action.
        return "Install";
    }

    public void registerViewForInteraction(View view) {
        this.view = view;
        view.setOnTouchListener(touchListener);
        view.setOnClickListener(v -> listener.onAdClicked(this));
        StandInFill.later(() -> listener.onLoggingImpression(this), 0);
    }

    public void destroy() {
        if (view != null) {
            view.setOnTouchListener(null);
            view.setOnClickListener(null);
        }
    }
}
