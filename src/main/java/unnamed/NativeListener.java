package unnamed;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.NativeAdListener;

/**
 * index is handed to NativeAdData so the loaded ad keeps its position.
 */
class NativeListener implements NativeAdListener {
    final FacebookAdAdapter owner;
    final int index;

    NativeListener(FacebookAdAdapter owner, int index) {
        this.owner = owner;
        this.index = index;
    }

    public void onAdClicked(Ad ad) {
        // owner.nativeAd is read for the advertiser name, so it must be non-null in every callback
        // here.
        AdLog.log(AdLog.EVENT_TAG, this.owner.adNode.slot_name + "_FB_NATIVE_CLICK    Ad id:" + this.owner.adNode.slot_id + "Ad title:" + this.owner.nativeAd.getAdvertiserName() + "  SesseionId:" + this.owner.sessionId);
        Analytics.getInstance(this.owner.context).logEvent(this.owner.adNode.slot_name + "_FB_NATIVE_CLICK", "    Ad id:" + this.owner.adNode.slot_id + "Ad title:" + this.owner.nativeAd.getAdvertiserName() + "  SesseionId:" + this.owner.sessionId);
        AdLog.log(AdLog.TAG, "onclicked---nativeAdData.getAdObject() == null");
        // The click is forwarded only when both nativeAdData and its click listener are present.
        if(this.owner.nativeAdData != null && this.owner.nativeAdData.clickListener != null) {
            if(this.owner.nativeAdData == null) {
                AdLog.log(AdLog.TAG, "facebook data is null");
                return;
            }

            if(this.owner.nativeAdData.clickListener == null) {
                AdLog.log(AdLog.TAG, "facebook data is null");
            }

            AdLog.log(AdLog.TAG, "facebook adapter mOnAdClickListener != null from network ");
            this.owner.nativeAdData.clickListener.onClick();
        } else {
            AdLog.log(AdLog.TAG, "facebook adapter mOnAdClickListener == null network onclick listener failed");
        }

    }

    public void onAdLoaded(Ad ad) {
        Analytics.getInstance(this.owner.context).logEvent(this.owner.adNode.slot_name + "_FB_NATIVE_FILLED", "    Ad id:" + this.owner.adNode.slot_id + "Ad title:" + this.owner.nativeAd.getAdvertiserName() + "  SesseionId:" + this.owner.sessionId);
        long expireTime = AdConfig.getInstance(this.owner.context).getAdExpireTime();
        // Defaults to 30 minutes when no value is configured
        if(expireTime == 0L) {
            // 1800000 ms = 30 × 60 × 1000.
            expireTime = 1800000L;
        }

        // On Wi-Fi reloadAd runs before nativeAdData is replaced and before the listener hears
        // about this load.
        if(NetworkUtils.isWifiConnected(this.owner.context)) {
            this.owner.reloadAd();
        }

        // Each load replaces the previous nativeAdData, tagging it with the cache key, session id,
        // expiry and index.
        this.owner.nativeAdData = new NativeAdData(this.owner.cacheKey, this.owner.nativeAd, this.owner.adNode, this.owner.sessionId, 0, expireTime, this.index);
        // owner.listener is called without a null check.
        this.owner.listener.onNativeAdLoaded(this.owner);
        AdLog.log(AdLog.TAG, this.owner.adNode.slot_name + "_FB_NATIVE_FILLED    Ad id:" + this.owner.adNode.slot_id + "Ad title:" + this.owner.nativeAd.getAdvertiserName() + "  SesseionId:" + this.owner.sessionId);
        AdLog.log(AdLog.EVENT_TAG, this.owner.adNode.slot_name + "_FB_NATIVE_FILLED    Ad id:" + this.owner.adNode.slot_id + "Ad title:" + this.owner.nativeAd.getAdvertiserName() + "  SesseionId:" + this.owner.sessionId);
    }

    public void onError(Ad ad, AdError error) {
        AdLog.log(AdLog.TAG, this.owner.adNode.slot_name + "_FB_NATIVE_FAIL" + error.getErrorMessage() + "  Ad id:" + this.owner.adNode.slot_id + " Ad name:" + this.owner.adNode.slot_name + "Ad title:" + this.owner.nativeAd.getAdvertiserName() + "  SesseionId:" + this.owner.sessionId);
        AdLog.log(AdLog.EVENT_TAG, this.owner.adNode.slot_name + "_FB_NATIVE_FAIL " + error.getErrorMessage() + "  Ad id:" + this.owner.adNode.slot_id + " Ad name:" + this.owner.adNode.slot_name + "Ad title:" + this.owner.nativeAd.getAdvertiserName() + "  SesseionId:" + this.owner.sessionId);
        Analytics.getInstance(this.owner.context).logEvent("FB_NATIVE_FAIL", error.getErrorMessage() + "  Ad id:" + this.owner.adNode.slot_id + " Ad name:" + this.owner.adNode.slot_name + "Ad title:" + this.owner.nativeAd.getAdvertiserName() + "  SesseionId:" + this.owner.sessionId);
        // The owner handles the error only after all three failure reports are written.
        this.owner.handleError(error);
    }

    public void onLoggingImpression(Ad ad) {
        AdLog.log(AdLog.TAG, "onLoggingImpression");
        AdLog.log(AdLog.EVENT_TAG, this.owner.adNode.slot_name + "_FB_NATIVE_SHOW    Ad id:" + this.owner.adNode.slot_id + "Ad title:" + this.owner.nativeAd.getAdvertiserName() + "  SesseionId:" + this.owner.sessionId);
        Analytics.getInstance(this.owner.context).logEvent(this.owner.adNode.slot_name + "_FB_NATIVE_SHOW", "    Ad id:" + this.owner.adNode.slot_id + "Ad title:" + this.owner.nativeAd.getAdvertiserName() + "  SesseionId:" + this.owner.sessionId);
    }

    @Override
    public void onMediaDownloaded(Ad ad) {

    }
}
