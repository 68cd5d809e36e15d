/* Stand-in for the Facebook Audience Network SDK (see README): the members the app calls. */
package com.facebook.ads;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

/** Loads the asked number of ads of the placement as StandInFill says; they come loaded. */
public class NativeAdsManager {
    public interface Listener {
        void onAdsLoaded();

        void onAdError(AdError error);
    }

    private final Context context;
    private final String placementId;
    private final int count;
    private final List<NativeAd> ads = new ArrayList<>();
    private Listener listener;
    private int next;

    public NativeAdsManager(Context context, String placementId, int count) {
        this.context = context;
        this.placementId = placementId;
        this.count = count;
    }

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    public void loadAds() {
        StandInFill.answer(placementId, new StandInFill.Answer() {
            @Override
            public void filled() {
                for (int i = 1; i <= count; i++) {
                    ads.add(new NativeAd(context, placementId + " " + i));
                }
                listener.onAdsLoaded();
            }

            @Override
            public void failed(AdError error) {
                listener.onAdError(error);
            }
        });
    }

    public int getUniqueNativeAdCount() {
        return ads.size();
    }

    /** The loaded ads in turn, or null before any loaded. */
    public NativeAd nextNativeAd() {
        return ads.isEmpty() ? null : ads.get(next++ % ads.size());
    }
}
