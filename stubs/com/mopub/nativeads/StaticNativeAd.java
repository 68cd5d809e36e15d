/* Stand-in for the MoPub SDK (see README): the members the app calls. */
package com.mopub.nativeads;

/** The texts of a native ad, made from its ad unit id. */
public class StaticNativeAd {
    private final String adUnitId;

    StaticNativeAd(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public String getTitle() {
        return "MoPub ad " + adUnitId;
    }

    public String getText() {
        return "A stand-in ad for ad unit " + adUnitId;
    }

    /**
     * Fixed here, not the ad's own call to action.
     */
    public String getCallToAction() {
        return "Open";
    }
}
