/* Stand-in for the Facebook Audience Network SDK (see README): the members the app calls. */
package com.facebook.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.TextView;

/**
 * The banner view. It answers a load later on the main looper (100 ms): a placement id containing
 * "nofill" fails with "No fill" (1001), others fill with a text made from the id. Shown on screen
 * it logs its impression; a click reports a click.
 */
public class AdView extends TextView implements Ad {
    private final String placementId;
    private AdListener listener;
    private boolean loaded;

    public AdView(Context context, String placementId, AdSize size) {
        super(context);
        this.placementId = placementId;
        setOnClickListener(v -> listener.onAdClicked(this));
    }

    public void setAdListener(AdListener listener) {
        this.listener = listener;
    }

    public void loadAd() {
        new Handler(Looper.getMainLooper()).postDelayed(() -> {
            if (String.valueOf(placementId).contains("nofill")) {
                listener.onError(this, new AdError(1001, "No fill"));
            } else {
                loaded = true;
                setText("Banner ad " + placementId);
                listener.onAdLoaded(this);
            }
        }, 100);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (loaded) {
            listener.onLoggingImpression(this);
        }
    }
}
