/* Stand-in for the MoPub SDK (see README): the members the app calls. */
package com.mopub.mobileads;

import android.content.Context;
import android.widget.TextView;

import com.mopub.common.StandIn;

/** A banner: loads as StandIn says and then shows a text made from the ad unit id; a click is reported. */
public class MoPubView extends TextView {
    public interface BannerAdListener {
        void onBannerLoaded(MoPubView banner);

        void onBannerFailed(MoPubView banner, MoPubErrorCode errorCode);

        void onBannerClicked(MoPubView banner);

        void onBannerExpanded(MoPubView banner);

        void onBannerCollapsed(MoPubView banner);
    }

    private String adUnitId;
    private BannerAdListener listener;

    public MoPubView(Context context) {
        super(context);
        setOnClickListener(v -> listener.onBannerClicked(this));
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void setBannerAdListener(BannerAdListener listener) {
        this.listener = listener;
    }

    /**
     * Expanded and collapsed are never called here, unlike MoPub when a rich banner expands.
     */
    public void loadAd() {
        StandIn.answer(adUnitId, () -> {
            setText("MoPub banner " + adUnitId);
            listener.onBannerLoaded(this);
        }, () -> listener.onBannerFailed(this, MoPubErrorCode.NO_FILL));
    }
}
