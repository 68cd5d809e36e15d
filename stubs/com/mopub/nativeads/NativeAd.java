/* Stand-in for the MoPub SDK (see README): the members the app calls. */
package com.mopub.nativeads;

import android.view.View;

import com.mopub.common.StandIn;

/** A loaded native ad. prepare(view) reports the impression (later) and makes the view's clicks the ad's. */
public class NativeAd {
    public interface MoPubNativeEventListener {
        void onImpression(View view);

        void onClick(View view);
    }

    private final StaticNativeAd baseNativeAd;
    private MoPubNativeEventListener listener;
    private View view;

    NativeAd(StaticNativeAd baseNativeAd) {
        this.baseNativeAd = baseNativeAd;
    }

    public StaticNativeAd getBaseNativeAd() {
        return baseNativeAd;
    }

    public void setMoPubNativeEventListener(MoPubNativeEventListener listener) {
        this.listener = listener;
    }

    public void prepare(View view) {
        this.view = view;
        view.setOnClickListener(v -> listener.onClick(v));
        // Reported 100 ms after prepare here, while MoPub waits until the view has been visible
        // long enough.
        StandIn.later(() -> listener.onImpression(view));
    }

    public void destroy() {
        if (view != null) {
            view.setOnClickListener(null);
        }
    }
}
