package unnamed;

import com.applovin.nativeAds.AppLovinNativeAd;
import com.applovin.nativeAds.AppLovinNativeAdPrecacheListener;

/**
 * Last step of a load: the adapter is reported as loaded only once precaching finishes.
 */
class ApplovinPrecacheListener implements AppLovinNativeAdPrecacheListener {
    final PrecacheRunnable runnable;
    ApplovinPrecacheListener(PrecacheRunnable runnable) {
        this.runnable = runnable;
    }

    @Override
    public void onNativeAdImagePrecachingFailed(AppLovinNativeAd appLovinNativeAd, int errorCode) {
        // The layer failed, as a failed load does: the flow moves on.
        runnable.listener.adapter.adListener.onSlot(new AdSlot(runnable.listener.adapter.adNode.slot_id, String.valueOf(errorCode)));
    }

    @Override
    public void onNativeAdImagesPrecached(AppLovinNativeAd appLovinNativeAd) {
        // Only the images-precached callback reports success; the video callbacks do nothing.
        runnable.listener.adapter.adListener.onViewBound(runnable.listener.adapter);
    }

    @Override
    public void onNativeAdVideoPreceached(AppLovinNativeAd appLovinNativeAd) {}

    @Override
    public void onNativeAdVideoPrecachingFailed(AppLovinNativeAd appLovinNativeAd, int errorCode) {}
}
