/* Stand-in for the Appnext SDK (see README): the members the app calls; it loads no network ad. */
package com.appnext.banners;

public class BannerAdRequest {
    public BannerAdRequest setMute(boolean mute) {
        return this;
    }

    public BannerAdRequest setAutoPlay(boolean autoPlay) {
        return this;
    }
}
