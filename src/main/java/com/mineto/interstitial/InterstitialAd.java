/*
 * Wraps one interstitial placement. loadAd asks AdServer for a creative, then keeps it with its
 * arrival time and starts its image download. It then tells the app's InterstitialAdListener.
 * showAd passes the stored creative to AdClickHandler.openInterstitial, with a listener that
 * forwards show, click and close events back to the app. showAd does nothing until a load has
 * succeeded, because it returns while the creative is null.
 */
package com.mineto.interstitial;

import android.content.Context;

import com.mineto.MinetoAdError;
import com.mineto.ad.action.AdClickHandler;
import com.mineto.sdk.ad.AdServer;
import com.mineto.sdk.ad.model.AdCreative;

/**
 * A full-screen ad: loadAd fetches it and puts its image in the disk cache; showAd opens it in
 * InterstitialAdActivity while it is fresh (its server config's expire minutes since the load).
 */
public class InterstitialAd {

    private final String placementId;
    private InterstitialAdListener listener;
    private AdCreative ad;
    /**
     * Wall-clock milliseconds when the last creative arrived; showAd passes it to isExpired
     * together with the config's expire.
     */
    private long loadTime;

    /**
     * The context is not kept; only the placement id is stored.
     */
    public InterstitialAd(Context context, String placementId) {
        this.placementId = placementId;
    }

    public void setInterstitialAdListener(InterstitialAdListener listener) {
        this.listener = listener;
    }

    public void loadAd() {
        AdServer.fetch(placementId, new AdServer.Callback() {
            @Override
            public void onLoaded(AdCreative loaded) {
                ad = loaded;
                // AdServer posts this callback on the UI thread, so both fields are set before the
                // listener hears onAdLoaded. A later loadAd replaces the creative and restarts its
                // clock.
                loadTime = System.currentTimeMillis();
                AdClickHandler.getInstance().loadImage(ad.imageUrl);
                if (listener != null) {
                    listener.onAdLoaded(placementId);
                }
            }

            @Override
            public void onError(MinetoAdError error) {
                if (listener != null) {
                    listener.onError(error);
                }
            }
        });
    }

    /**
     * When no ad is loaded or the isExpired check fails, it returns silently and no callback
     * reaches the listener.
     */
    public void showAd() {
        // isExpired is true while the ad is still fresh.
        if (ad == null || !AdClickHandler.getInstance().isExpired(ad.config.expire, loadTime)) {
            return;
        }
        // Each callback reads the listener field when it fires, so replacing or clearing the
        // listener after showAd still takes effect.
        AdClickHandler.getInstance().openInterstitial(ad, ad.config, ad.privacy, new InterstitialListener() {
            @Override
            public void onShow() {
                if (listener != null) {
                    listener.adImpression();
                }
            }

            @Override
            public void onClick() {
                if (listener != null) {
                    listener.adClicked();
                }
            }

            @Override
            public void onClose() {
                if (listener != null) {
                    listener.adClosed();
                }
            }
        });
    }
}
