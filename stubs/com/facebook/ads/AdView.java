/* Stand-in for the Facebook Audience Network SDK (see README): the members the app calls. */
package com.facebook.ads;

import android.content.Context;
import android.widget.TextView;

/**
 * The banner view. It answers a load as StandInFill says, filling with a text made from the id. Shown on screen
 * it logs its impression; a click reports a click.
 */
public class AdView extends TextView implements Ad {
    private final String placementId;
    private AdListener listener;
    private boolean loaded;

    /**
     * The size is ignored here; in Audience Network it sets the banner's height.
     */
    public AdView(Context context, String placementId, AdSize size) {
        super(context);
        this.placementId = placementId;
        setOnClickListener(v -> listener.onAdClicked(this));
    }

    public void setAdListener(AdListener listener) {
        this.listener = listener;
    }

    public void loadAd() {
        StandInFill.answer(placementId, new StandInFill.Answer() {
            @Override
            public void filled() {
                loaded = true;
                setText("Banner ad " + placementId);
                listener.onAdLoaded(AdView.this);
            }

            @Override
            public void failed(AdError error) {
                listener.onError(AdView.this, error);
            }
        });
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (loaded) {
            listener.onLoggingImpression(this);
        }
    }
}
