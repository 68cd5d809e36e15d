/* Stand-in for the AppLovin SDK (see README): the members the app calls. */
package com.applovin.nativeAds;

/** A placeholder native ad: its texts are made from its number in the load; it has no images. */
public class AppLovinNativeAd {
    private final int number;

    public AppLovinNativeAd(int number) {
        this.number = number;
    }

    public String getTitle() {
        return "AppLovin native ad " + number;
    }

    public String getDescriptionText() {
        return "A stand-in AppLovin ad, number " + number + " of its load";
    }

    public String getCtaText() {
        return "Install";
    }

    /**
     * Every ad here rates 4.5, whereas the SDK's ads carry the rating their server sent.
     */
    public float getStarRating() {
        return 4.5f;
    }

    public String getImageUrl() {
        return null;
    }

    public String getIconUrl() {
        return null;
    }
}
