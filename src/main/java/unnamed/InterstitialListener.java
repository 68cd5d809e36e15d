/*
 * Bridges interstitial callbacks from Facebook and com.mineto to the library's listener. Each
 * click, fill or failure is logged and reported to AdEventTracker with the same text built from
 * slot name, slot id and a session or request id; loads, errors and Facebook clicks and dismissals
 * are then forwarded. Only the field matching the constructor used is set and the other is null,
 * so Facebook callbacks need the owner constructor and com.mineto callbacks the adapter one.
 */
package unnamed;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAdListener;
import com.mineto.MinetoAdError;

/**
 * The callbacks of a Facebook interstitial (owner) or of a com.mineto one (adapter), as constructed.
 * Facebook:
 * Forwards Facebook interstitial callbacks to the owning adapter, logging each event with slot
 * name, slot id and session key.
 * com.mineto:
 * Fullscreen callbacks. interstitialAd is read from the adapter when each callback runs, so after
 * a reload every event uses the newest wrapper's request id.
 */
class InterstitialListener implements InterstitialAdListener, com.mineto.interstitial.InterstitialAdListener {
    /**
     * Null when built for com.mineto; every Facebook callback dereferences it.
     */
    final FacebookAdAdapter owner;
    /**
     * Null when built for Facebook; every com.mineto callback except the two empty ones
     * dereferences it.
     */
    final MinetoAdAdapter adapter;

    InterstitialListener(FacebookAdAdapter owner) {
        this.owner = owner;
        this.adapter = null;
    }

    InterstitialListener(MinetoAdAdapter minetoAdAdapter) {
        this.owner = null;
        this.adapter = minetoAdAdapter;
    }

    public void onAdClicked(Ad ad) {
        AdLog.log(AdLog.EVENT_TAG, this.owner.adNode.slot_name + "_FACEBOOK_INTERSTITIAL_AD_CLICK  Ad id:" + this.owner.adNode.slot_id + "sessionId" + this.owner.sessionKey);
        AdEventTracker.getInstance(this.owner.context).trackEvent(this.owner.adNode.slot_name + "_FACEBOOK_INTERSTITIAL_AD_CLICK", "  Ad id:" + this.owner.adNode.slot_id + "sessionId" + this.owner.sessionKey);
        // Clicks go to the click listener on the owner's nativeAdData; when it or its listener is
        // missing the click is only logged.
        if(this.owner.nativeAdData != null && this.owner.nativeAdData.clickListener != null) {
            this.owner.nativeAdData.clickListener.onAdClicked();
        } else {
            AdLog.log(AdLog.TAG, "facebook adapter mOnAdClickListener == null ");
        }

    }

    public void onAdLoaded(Ad ad) {
        // The FILLED event is tracked whether or not adListener is set; only handing over the
        // wrapper depends on it.
        InterstitialAdWrapper wrapper = new InterstitialAdWrapper(this.owner.context, this.owner.interstitialAd, this.owner.adNode);
        AdEventTracker.getInstance(this.owner.context).trackEvent(this.owner.adNode.slot_name + "_FACEBOOK_INTERSTITIAL_AD_FILLED", "  Ad id:" + this.owner.adNode.slot_id + "sessionId" + this.owner.sessionKey);
        AdLog.log(AdLog.EVENT_TAG, this.owner.adNode.slot_name + "_FACEBOOK_INTERSTITIAL_AD_FILLED  Ad id:" + this.owner.adNode.slot_id + "sessionId" + this.owner.sessionKey);
        if(this.owner.adListener != null) {
            this.owner.adListener.onInterstitial(wrapper);
        } else {
            AdLog.log(AdLog.TAG, "onAdLoadlistener is null, full ad no callback");
        }

    }

    public void onError(Ad ad, AdError error) {
        // The owner's error handling runs before the failure is logged and tracked.
        this.owner.handleError(error);
        AdLog.log(AdLog.TAG, "facebook request error:" + error.getErrorMessage());
        AdLog.log(AdLog.EVENT_TAG, this.owner.adNode.slot_name + "_FACEBOOK_INTERSTITIAL_AD_REQUEST_FAIL  Ad id:" + this.owner.adNode.slot_id + "sessionId" + this.owner.sessionKey);
        AdEventTracker.getInstance(this.owner.context).trackEvent(this.owner.adNode.slot_name + "_FACEBOOK_INTERSTITIAL_AD_REQUEST_FAIL", "  Ad id:" + this.owner.adNode.slot_id + "sessionId" + this.owner.sessionKey);
    }

    public void onInterstitialDismissed(Ad ad) {
        // Dismissal is the only Facebook display event forwarded; onInterstitialDisplayed does
        // nothing.
        if(this.owner.dismissListener != null) {
            this.owner.dismissListener.onDismiss();
        }

    }

    public void onInterstitialDisplayed(Ad ad) {
    }

    public void onLoggingImpression(Ad ad) {
        // Facebook's impression callback is what gets tracked as the SHOW event.
        AdLog.log(AdLog.EVENT_TAG, this.owner.adNode.slot_name + "_FACEBOOK_INTERSTITIAL_AD_SHOW  Ad id:" + this.owner.adNode.slot_id + "sessionId" + this.owner.sessionKey);
        AdEventTracker.getInstance(this.owner.context).trackEvent(this.owner.adNode.slot_name + "_FACEBOOK_INTERSTITIAL_AD_SHOW", "  Ad id:" + this.owner.adNode.slot_id + "sessionId" + this.owner.sessionKey);
    }

    @Override // com.mineto.interstitial.InterstitialAdListener
    public void adClicked() {
        AdLog.logDebug(AdLog.EVENT_TAG, this.adapter.node.slot_name + "_MINETO_INTERSTITIAL_CLICK    Ad id:" + this.adapter.node.slot_id + " sessionID: " + this.adapter.interstitialAd.getRequestId());
        AdEventTracker.getInstance(this.adapter.adContext).trackEvent(this.adapter.node.slot_name + "_MINETO_INTERSTITIAL_CLICK", "    Ad id:" + this.adapter.node.slot_id + " sessionID: " + this.adapter.interstitialAd.getRequestId());
    }

    /**
     * com.mineto close and impression events are ignored, so no SHOW event is tracked on that
     * path.
     */
    @Override // com.mineto.interstitial.InterstitialAdListener
    public void adClosed() {
    }

    @Override // com.mineto.interstitial.InterstitialAdListener
    public void adImpression() {
    }

    @Override // com.mineto.interstitial.InterstitialAdListener
    public void onAdLoaded(String placeId) {
        AdLog.logDebug(AdLog.TAG, "MINETO request adLoaded:");
        // adListener is called without a null check, and before the FILLED event is logged and
        // tracked.
        this.adapter.adListener.onInterstitial(this.adapter.interstitialAd);
        AdLog.logDebug(AdLog.EVENT_TAG, this.adapter.node.slot_name + "_MINETO_INTERSTITIAL_FILLED    Ad id:" + this.adapter.node.slot_id + " sessionID: " + this.adapter.interstitialAd.getRequestId());
        AdEventTracker.getInstance(this.adapter.adContext).trackEvent(this.adapter.node.slot_name + "_MINETO_INTERSTITIAL_FILLED", "    Ad id:" + this.adapter.node.slot_id + " sessionID: " + this.adapter.interstitialAd.getRequestId());
    }

    @Override // com.mineto.interstitial.InterstitialAdListener
    public void onError(MinetoAdError er) {
        AdLog.logDebug(AdLog.EVENT_TAG, this.adapter.node.slot_name + "_MINETO_INTERSTITIAL_FAIL    Ad id:" + this.adapter.node.slot_id + " sessionID: " + this.adapter.interstitialAd.getRequestId());
        AdEventTracker.getInstance(this.adapter.adContext).trackEvent(this.adapter.node.slot_name + "_MINETO_INTERSTITIAL_FAIL", "    Ad id:" + this.adapter.node.slot_id + " sessionID: " + this.adapter.interstitialAd.getRequestId());
        AdLog.logDebug(AdLog.TAG, "MINETO request error:" + er.getErrorMsg());
        // The slot id goes in url and the error message fills both title and extra.
        AdSlot adSlot = new AdSlot();
        adSlot.url = this.adapter.node.slot_id;
        adSlot.title = er.getErrorMsg();
        adSlot.extra = er.getErrorMsg();
        this.adapter.adListener.onSlot(adSlot);
    }
}
