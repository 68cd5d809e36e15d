/*
 * Supplies the AdMob pieces to AdapterOwner and reports ad type 1. It also adds a rewarded-video
 * path that bypasses the shared loader.
 */
package unnamed;

import android.content.Context;

import cn.ads.demo.myadlibrary.internal.ad.bean.AdNode;

import java.util.HashMap;
import java.util.Map;

/** The AdMob adapter (platform "admob"); it also loads rewarded videos ("rewardedvideo"). */
public class AdmobAdWrapper extends AdapterOwner {
    /** Banner sessions whose events were reported. */
    final Map<String, String> shownBanners = new HashMap<>();

    public AdmobAdWrapper(Context context, AdNode adNode) {
        super(context, adNode);
    }

    @Override
    public int getAdType() {
        return 1;
    }

    @Override
    public void loadAd(int index, AdSlotConfig config) {
        // Rewarded videos are handled here. Every other type, including unknown ones, goes to
        // AdapterOwner.loadAd, which records flow itself.
        if ("rewardedvideo".equals(config.type)) {
            // Set by hand because super.loadAd, which normally records flow, is not called on this
            // path.
            flow = config;
            AdxRewardedVideo rewardedVideo = new AdxRewardedVideo(context);
            // The listener is given both this adapter and the video object before loading by key
            // starts.
            rewardedVideo.setRewardedVideoAdListener(new AdmobRewardedListener(this, rewardedVideo));
            rewardedVideo.loadAd(config.key);
        } else {
            super.loadAd(index, config);
        }
    }

    @Override
    InterstitialAdListenerBase newListener(AdSlotConfig config) {
        return new AdmobAdListener(this, config);
    }

    @Override
    InterstitialAdWrapper loadInterstitial(String key, InterstitialAdListenerBase listener) {
        AdmobInterstitial interstitial = new AdmobInterstitial(context);
        interstitial.setAdUnitId(key);
        interstitial.setAdListener(listener);
        interstitial.loadAd();
        return new InterstitialAdWrapper(context, interstitial, adNode);
    }

    @Override
    void loadNative(AdmobNativeLoader loader, int index) {
        loader.forAppAd(new AdmobAppAdListener(this, index)).forContentAd(new AdmobContentAdListener(this, index)).loadAd();
    }
}
