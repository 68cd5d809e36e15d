/*
 * Holds one native creative for a placement. loadAd fetches it through AdServer and tells the
 * NativeAdListener. The getters expose its fields for the app's own layout.
 * registerViewForInteraction sends an impression and makes the given view report clicks. The
 * getters and registration dereference the stored creative, so they must wait for onAdLoaded.
 * destroy detaches the click handler and the listener.
 */
package com.mineto.nativead;

import android.content.Context;
import android.view.View;

import com.mineto.MinetoAdError;
import com.mineto.sdk.ad.AdServer;
import com.mineto.sdk.ad.model.AdCreative;
import com.mineto.sdk.url.UrlBuilder;

/**
 * A native ad: loadAd fetches its texts and image urls, which the app shows in a view of its own;
 * registerViewForInteraction counts the impression and makes that view open the ad when clicked.
 */
public class NativeAd {

    private final String placementId;
    private NativeAdListener listener;
    private AdCreative ad;
    /**
     * The view passed to registerViewForInteraction, kept so destroy can remove its click
     * listener.
     */
    private View view;

    public NativeAd(Context context, String placementId) {
        this.placementId = placementId;
    }

    public void setNativeAdListener(NativeAdListener listener) {
        this.listener = listener;
    }

    public void loadAd() {
        AdServer.fetch(placementId, new AdServer.Callback() {
            @Override
            public void onLoaded(AdCreative loaded) {
                ad = loaded;
                if (listener != null) {
                    listener.onAdLoaded(NativeAd.this);
                }
            }

            @Override
            public void onError(MinetoAdError error) {
                if (listener != null) {
                    listener.onError(NativeAd.this, error);
                }
            }
        });
    }

    public String getTitle() {
        return ad.title;
    }

    public String getDescription() {
        return ad.description;
    }

    /**
     * Paths starting with '/' get the server address prefixed; absolute urls pass through
     * unchanged.
     */
    public String getIconUrl() {
        return UrlBuilder.buildImage(ad.iconUrl);
    }

    public String getImageUrl() {
        return UrlBuilder.buildImage(ad.imageUrl);
    }

    public String getCtaText() {
        return ad.cta;
    }

    public double getRating() {
        return ad.rating;
    }

    /**
     * Each call sends the impression trackers again, so registering a view for every rebind counts
     * an impression each time.
     */
    public void registerViewForInteraction(View view) {
        this.view = view;
        AdServer.impression(ad);
        if (listener != null) {
            listener.adImpression(this);
        }
        // AdServer.click sends the click trackers and opens the target before the listener is
        // told.
        view.setOnClickListener(v -> {
            AdServer.click(ad);
            if (listener != null) {
                listener.adClicked(NativeAd.this);
            }
        });
    }

    public void destroy() {
        if (view != null) {
            view.setOnClickListener(null);
            view = null;
        }
        // After destroy, the callbacks of a loadAd still pending reach no one.
        listener = null;
    }
}
