/*
 * Bridges native ad callbacks from Facebook and com.mineto to the library's listener. A load
 * builds a data wrapper with an expiry taken from config or a default, stores it on the owner or
 * adapter, and hands that owner or adapter to onViewBound. Failures go to the owner's handleError
 * or become an AdSlot report, and clicks and impressions are logged and tracked with slot name,
 * slot id and session id.
 */
package unnamed;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.NativeAdListener;
import com.mineto.MinetoAdError;
import com.mineto.nativead.NativeAd;

/**
 * The callbacks of a Facebook native load (owner) or of a com.mineto one (adapter), as constructed.
 * Facebook:
 * index is handed to NativeAdData so the loaded ad keeps its position.
 * com.mineto:
 * Native callbacks for one load. slotIndex is the flow position that was passed to loadAd.
 */
class NativeListener implements NativeAdListener, com.mineto.nativead.NativeAdListener {
    /**
     * Set only by the Facebook constructor; the Facebook callbacks read adNode, nativeAd,
     * sessionId and context from it.
     */
    final FacebookAdAdapter owner;
    final int index;
    /**
     * Set only by the com.mineto constructor, which zeroes index; the com.mineto callbacks read
     * node, adContext and sessionId from it.
     */
    final MinetoAdAdapter adapter;
    final int slotIndex;

    NativeListener(FacebookAdAdapter owner, int index) {
        this.owner = owner;
        this.index = index;
        this.adapter = null;
        this.slotIndex = 0;
    }

    NativeListener(MinetoAdAdapter minetoAdAdapter, int slotIndex) {
        this.owner = null;
        this.index = 0;
        this.adapter = minetoAdAdapter;
        this.slotIndex = slotIndex;
    }

    public void onAdClicked(Ad ad) {
        // The advertiser name is read from owner.nativeAd in every Facebook log line, so nativeAd
        // must be set when these callbacks run.
        AdLog.log(AdLog.EVENT_TAG, this.owner.adNode.slot_name + "_FB_NATIVE_CLICK    Ad id:" + this.owner.adNode.slot_id + "Ad title:" + this.owner.nativeAd.getAdvertiserName() + "  SesseionId:" + this.owner.sessionId);
        AdEventTracker.getInstance(this.owner.context).trackEvent(this.owner.adNode.slot_name + "_FB_NATIVE_CLICK", "    Ad id:" + this.owner.adNode.slot_id + "Ad title:" + this.owner.nativeAd.getAdvertiserName() + "  SesseionId:" + this.owner.sessionId);
        AdLog.log(AdLog.TAG, "onclicked---nativeAdData.getAdObject() == null");
        // The click is forwarded only when nativeAdData, built in onAdLoaded, and its
        // clickListener are both set; otherwise it is just logged.
        if(this.owner.nativeAdData != null && this.owner.nativeAdData.clickListener != null) {
            if(this.owner.nativeAdData == null) {
                AdLog.log(AdLog.TAG, "facebook data is null");
                return;
            }

            if(this.owner.nativeAdData.clickListener == null) {
                AdLog.log(AdLog.TAG, "facebook data is null");
            }

            AdLog.log(AdLog.TAG, "facebook adapter mOnAdClickListener != null from network ");
            this.owner.nativeAdData.clickListener.onAdClicked();
        } else {
            AdLog.log(AdLog.TAG, "facebook adapter mOnAdClickListener == null network onclick listener failed");
        }

    }

    public void onAdLoaded(Ad ad) {
        AdEventTracker.getInstance(this.owner.context).trackEvent(this.owner.adNode.slot_name + "_FB_NATIVE_FILLED", "    Ad id:" + this.owner.adNode.slot_id + "Ad title:" + this.owner.nativeAd.getAdvertiserName() + "  SesseionId:" + this.owner.sessionId);
        long expireTime = AdConfig.getInstance(this.owner.context).getAdExpireTime();
        // Defaults to 30 minutes when no value is configured
        if(expireTime == 0L) {
            expireTime = 1800000L;
        }

        // On Wi-Fi the owner reloads right after a fill, before the new nativeAdData is built.
        if(NetworkUtils.isWifiConnected(this.owner.context)) {
            this.owner.reloadAd();
        }

        // Each load replaces the previous nativeAdData, tagging it with the slot config, session
        // id, expiry and index.
        this.owner.nativeAdData = new NativeAdData(this.owner.slotConfig, this.owner.nativeAd, this.owner.adNode, this.owner.sessionId, 0, expireTime, this.index);
        // owner.adListener is called without a null check.
        this.owner.adListener.onViewBound(this.owner);
        // These FILLED log lines come after the listener call, while the tracker event was sent at
        // the top of the method.
        AdLog.log(AdLog.TAG, this.owner.adNode.slot_name + "_FB_NATIVE_FILLED    Ad id:" + this.owner.adNode.slot_id + "Ad title:" + this.owner.nativeAd.getAdvertiserName() + "  SesseionId:" + this.owner.sessionId);
        AdLog.log(AdLog.EVENT_TAG, this.owner.adNode.slot_name + "_FB_NATIVE_FILLED    Ad id:" + this.owner.adNode.slot_id + "Ad title:" + this.owner.nativeAd.getAdvertiserName() + "  SesseionId:" + this.owner.sessionId);
    }

    public void onError(Ad ad, AdError error) {
        AdLog.log(AdLog.TAG, this.owner.adNode.slot_name + "_FB_NATIVE_FAIL" + error.getErrorMessage() + "  Ad id:" + this.owner.adNode.slot_id + " Ad name:" + this.owner.adNode.slot_name + "Ad title:" + this.owner.nativeAd.getAdvertiserName() + "  SesseionId:" + this.owner.sessionId);
        AdLog.log(AdLog.EVENT_TAG, this.owner.adNode.slot_name + "_FB_NATIVE_FAIL " + error.getErrorMessage() + "  Ad id:" + this.owner.adNode.slot_id + " Ad name:" + this.owner.adNode.slot_name + "Ad title:" + this.owner.nativeAd.getAdvertiserName() + "  SesseionId:" + this.owner.sessionId);
        // The tracked event name has no slot-name prefix; the slot name appears in the detail text
        // instead.
        AdEventTracker.getInstance(this.owner.context).trackEvent("FB_NATIVE_FAIL", error.getErrorMessage() + "  Ad id:" + this.owner.adNode.slot_id + " Ad name:" + this.owner.adNode.slot_name + "Ad title:" + this.owner.nativeAd.getAdvertiserName() + "  SesseionId:" + this.owner.sessionId);
        // handleError runs last, after the failure has been logged and tracked.
        this.owner.handleError(error);
    }

    public void onLoggingImpression(Ad ad) {
        AdLog.log(AdLog.TAG, "onLoggingImpression");
        AdLog.log(AdLog.EVENT_TAG, this.owner.adNode.slot_name + "_FB_NATIVE_SHOW    Ad id:" + this.owner.adNode.slot_id + "Ad title:" + this.owner.nativeAd.getAdvertiserName() + "  SesseionId:" + this.owner.sessionId);
        AdEventTracker.getInstance(this.owner.context).trackEvent(this.owner.adNode.slot_name + "_FB_NATIVE_SHOW", "    Ad id:" + this.owner.adNode.slot_id + "Ad title:" + this.owner.nativeAd.getAdvertiserName() + "  SesseionId:" + this.owner.sessionId);
    }

    /**
     * Media download completion needs no action.
     */
    @Override
    public void onMediaDownloaded(Ad ad) {

    }

    @Override // com.mineto.nativead.NativeAdListener
    public void adClicked(NativeAd ad) {
        AdEventTracker.getInstance(this.adapter.adContext).trackEvent(this.adapter.node.slot_name + "_MINETO_NATIVE_CLICK", "    Ad id:" + this.adapter.node.slot_id + "Ad title:  seesionID: " + this.adapter.sessionId);
        AdLog.logDebug(AdLog.EVENT_TAG, this.adapter.node.slot_name + "_MINETO_NATIVE_CLICK    Ad id:" + this.adapter.node.slot_id + "Ad title:  seesionID: " + this.adapter.sessionId);
    }

    @Override // com.mineto.nativead.NativeAdListener
    public void adImpression(NativeAd ad) {
        AdEventTracker.getInstance(this.adapter.adContext).trackEvent(this.adapter.node.slot_name + "_MINETO_NATIVE_SHOW", "    Ad id:" + this.adapter.node.slot_id + "Ad title:  seesionID: " + this.adapter.sessionId);
        AdLog.logDebug(AdLog.EVENT_TAG, this.adapter.node.slot_name + "_MINETO_NATIVE_SHOW    Ad id:" + this.adapter.node.slot_id + "Ad title:  seesionID: " + this.adapter.sessionId);
    }

    @Override // com.mineto.nativead.NativeAdListener
    public void onAdLoaded(NativeAd ad) {
        // A configured value of 0 falls back to 2700000, 45 minutes in the same milliseconds unit
        // as the Facebook default.
        long lifetime = AdConfig.getInstance(this.adapter.adContext).getMinetoCacheTime();
        if (lifetime == 0) {
            lifetime = 2700000;
        }
        // The new wrapper replaces adapter.nativeAd before the listener runs, carrying the flow,
        // session id, type 13, lifetime and slotIndex.
        this.adapter.nativeAd = new MinetoNativeAdWrapper(this.adapter.flow, ad, this.adapter.node, this.adapter.sessionId, 13, lifetime, this.slotIndex);
        AdEventTracker.getInstance(this.adapter.adContext).trackEvent(this.adapter.node.slot_name + "_MINETO_NATIVE_FILLED", "    Ad id:" + this.adapter.node.slot_id + "Ad title:  seesionID: " + this.adapter.sessionId);
        AdLog.logDebug(AdLog.EVENT_TAG, this.adapter.node.slot_name + "_MINETO_NATIVE_FILLED    Ad id:" + this.adapter.node.slot_id + "Ad title:  seesionID: " + this.adapter.sessionId);
        // Unlike the Facebook path, a missing adListener is tolerated; the ad stays stored in
        // adapter.nativeAd.
        if (this.adapter.adListener != null) {
            AdLog.logDebug(AdLog.TAG, "MINETO  native adapter onLoad callback");
            this.adapter.adListener.onViewBound(this.adapter);
        }
    }

    @Override // com.mineto.nativead.NativeAdListener
    public void onError(NativeAd ad, MinetoAdError error) {
        String errorMessage;
        // A null error is still reported, with an empty message.
        if (error != null) {
            errorMessage = error.getErrorMsg();
        } else {
            errorMessage = "";
        }
        AdEventTracker.getInstance(this.adapter.adContext).trackEvent(this.adapter.node.slot_name + "_MINETO_NATIVE_FAIL", "    Ad id:" + this.adapter.node.slot_id + "errorMessage:" + errorMessage + "  SesseionId:" + this.adapter.sessionId);
        AdLog.logDebug(AdLog.EVENT_TAG, this.adapter.node.slot_name + "_MINETO_NATIVE_FAIL    Ad id:" + this.adapter.node.slot_id + "errorMessage:" + errorMessage + "  SesseionId:" + this.adapter.sessionId);
        if (this.adapter.adListener != null) {
            // The AdSlot pairs the failing slot id with the message, the same two values written
            // to the tracker above.
            this.adapter.adListener.onSlot(new AdSlot(this.adapter.node.slot_id, errorMessage));
        }
    }
}
