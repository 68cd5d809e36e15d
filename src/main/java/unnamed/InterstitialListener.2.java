package unnamed;

import com.mineto.MinetoAdError;
import com.mineto.interstitial.InterstitialAdListener;

/**
 * Fullscreen callbacks. interstitialAd is read from the adapter when each callback runs, so after
 * a reload every event uses the newest wrapper's request id.
 */
class InterstitialListener implements InterstitialAdListener {
    final MinetoAdAdapter adapter;

    InterstitialListener(MinetoAdAdapter minetoAdAdapter) {
        this.adapter = minetoAdAdapter;
    }

    @Override // com.mineto.interstitial.InterstitialAdListener
    public void adClicked() {
        // Clicks are only tracked here. Unlike banner clicks, they never reach OnAdClickListener.
        AdLog.logDebug(AdLog.EVENT_TAG, this.adapter.node.slot_name + "_MINETO_INTERSTITIAL_CLICK    Ad id:" + this.adapter.node.slot_id + " sessionID: " + this.adapter.interstitialAd.getRequestId());
        EventTracker2.getInstance(this.adapter.adContext).track(this.adapter.node.slot_name + "_MINETO_INTERSTITIAL_CLICK", "    Ad id:" + this.adapter.node.slot_id + " sessionID: " + this.adapter.interstitialAd.getRequestId());
    }

    /**
     * Close and impression events are not forwarded.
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
        // The load is forwarded before the fill event is tracked. adListener is called without a
        // null check.
        this.adapter.adListener.onInterstitial(this.adapter.interstitialAd);
        AdLog.logDebug(AdLog.EVENT_TAG, this.adapter.node.slot_name + "_MINETO_INTERSTITIAL_FILLED    Ad id:" + this.adapter.node.slot_id + " sessionID: " + this.adapter.interstitialAd.getRequestId());
        EventTracker2.getInstance(this.adapter.adContext).track(this.adapter.node.slot_name + "_MINETO_INTERSTITIAL_FILLED", "    Ad id:" + this.adapter.node.slot_id + " sessionID: " + this.adapter.interstitialAd.getRequestId());
    }

    @Override // com.mineto.interstitial.InterstitialAdListener
    public void onError(MinetoAdError er) {
        AdLog.logDebug(AdLog.EVENT_TAG, this.adapter.node.slot_name + "_MINETO_INTERSTITIAL_FAIL    Ad id:" + this.adapter.node.slot_id + " sessionID: " + this.adapter.interstitialAd.getRequestId());
        EventTracker2.getInstance(this.adapter.adContext).track(this.adapter.node.slot_name + "_MINETO_INTERSTITIAL_FAIL", "    Ad id:" + this.adapter.node.slot_id + " sessionID: " + this.adapter.interstitialAd.getRequestId());
        AdLog.logDebug(AdLog.TAG, "MINETO request error:" + er.getErrorMsg());
        // The SDK message becomes both title and extra, and url holds slot_id. AdCallbackForwarder
        // handles only the title "FB_NO_MATCH_ADS" specially. Every other title counts as a
        // flow-layer failure.
        AdSlot adSlot = new AdSlot();
        adSlot.url = this.adapter.node.slot_id;
        adSlot.title = er.getErrorMsg();
        adSlot.extra = er.getErrorMsg();
        this.adapter.adListener.onSlot(adSlot);
    }
}
