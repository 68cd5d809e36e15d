/* Stand-in for the Appnext SDK (see README): the members the app calls; it loads no network ad. */
package com.appnext.banners;

import android.content.Context;
import android.widget.TextView;

import com.appnext.core.AppnextError;
import com.appnext.core.StandIn;

/**
 * Loads as StandIn says (the listener is read when the answer comes) and then shows a text made
 * from the placement id; shown on screen it reports its impression, a click reports a click.
 */
public class BannerView extends TextView {
    private String placementId;
    private BannerListener listener = new BannerListener();
    private boolean loaded;

    public BannerView(Context context) {
        super(context);
        setOnClickListener(v -> listener.onAdClicked());
    }

    public void setPlacementId(String placementId) {
        this.placementId = placementId;
    }

    /**
     * The size is ignored here; in the Appnext SDK it sets the banner's dimensions.
     */
    public void setBannerSize(BannerSize size) {
    }

    public void setBannerListener(BannerListener listener) {
        this.listener = listener;
    }

    public void loadAd(BannerAdRequest request) {
        StandIn.answer(placementId, new StandIn.Answer() {
            @Override
            public void filled() {
                loaded = true;
                setText("Banner ad " + placementId);
                listener.onAdLoaded(placementId);
            }

            @Override
            public void failed(String message) {
                listener.onError(new AppnextError(message));
            }
        });
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (loaded) {
            listener.adImpression();
        }
    }
}
