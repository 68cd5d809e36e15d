package com.mineto.banner;

import android.content.Context;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.mineto.MinetoAdError;
import com.mineto.sdk.ad.AdServer;
import com.mineto.sdk.ad.model.AdCreative;
import com.mineto.sdk.image.ImageLoader;
import com.mineto.sdk.url.UrlBuilder;

/**
 * A banner: loads an ad for its placement and shows its image. The impression counts once per
 * loaded ad, when it is both loaded and in a window; a click reports and opens the ad.
 */
public class BannerView extends FrameLayout {

    private String placementId;
    private BannerAdListener listener;
    private AdCreative ad;
    private boolean impressed;

    public BannerView(Context context) {
        super(context);
    }

    public void setPlacementId(String placementId) {
        this.placementId = placementId;
    }

    public void setBannerAdListener(BannerAdListener listener) {
        this.listener = listener;
    }

    /** The result reaches the listener later, on the UI thread, so a listener set after this call gets it. */
    public void loadAd() {
        AdServer.fetch(placementId, new AdServer.Callback() {
            @Override
            public void onLoaded(AdCreative loaded) {
                ad = loaded;
                impressed = false;
                ImageView image = new ImageView(getContext());
                image.setAdjustViewBounds(true);
                removeAllViews();
                addView(image, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
                ImageLoader.get(getContext()).create(UrlBuilder.buildImage(ad.imageUrl)).load(image);
                setOnClickListener(v -> {
                    AdServer.click(ad);
                    if (listener != null) {
                        listener.adClicked();
                    }
                });
                if (listener != null) {
                    listener.onAdLoaded(placementId);
                }
                countImpression();
            }

            @Override
            public void onError(MinetoAdError error) {
                if (listener != null) {
                    listener.onError(error);
                }
            }
        });
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        countImpression();
    }

    private void countImpression() {
        if (ad != null && !impressed && getWindowToken() != null) {
            impressed = true;
            AdServer.impression(ad);
            if (listener != null) {
                listener.adImpression();
            }
        }
    }
}
