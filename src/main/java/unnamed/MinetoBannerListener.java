/*
 * Maps each com.mineto banner callback onto the owning MinetoAdAdapter. Each callback logs and
 * tracks an event named from the node's slot name plus a fixed suffix (CLICK, SHOW, FILLED or
 * FAIL), and loads and failures go on to the adapter's adListener. The listener keeps no state of
 * its own; it reads the adapter's node, sessionId, adContext and listeners when a callback fires,
 * so values set after loadAd show up in later events.
 */
package unnamed;

import com.mineto.MinetoAdError;
import com.mineto.banner.BannerAdListener;

/**
 * Banner callbacks. The sessionId in these events is whatever the last native load set, or null if
 * there was none.
 */
class MinetoBannerListener implements BannerAdListener {
    /**
     * The adapter whose current field values every callback reads at the moment it fires.
     */
    final MinetoAdAdapter adapter;

    MinetoBannerListener(MinetoAdAdapter minetoAdAdapter) {
        this.adapter = minetoAdAdapter;
    }

    @Override // com.mineto.banner.BannerAdListener
    public void adClicked() {
        // Banner clicks are the only clicks that reach the AdClickListener.
        if (this.adapter.clickListener != null) {
            this.adapter.clickListener.onAdClicked();
        }
        // Each event is written twice: to AdLog under EVENT_TAG and to AdEventTracker. The event
        // name is the slot name plus the suffix, so slot name home gives home_MINETO_BANNER_CLICK,
        // and the text carries the slot id and session.
        AdLog.logDebug(AdLog.EVENT_TAG, this.adapter.node.slot_name + "_MINETO_BANNER_CLICK    Ad id:" + this.adapter.node.slot_id + " sessionID:" + this.adapter.sessionId);
        AdEventTracker.getInstance(this.adapter.adContext).trackEvent(this.adapter.node.slot_name + "_MINETO_BANNER_CLICK", "    Ad id:" + this.adapter.node.slot_id + " sessionID:" + this.adapter.sessionId);
    }

    @Override // com.mineto.banner.BannerAdListener
    public void adImpression() {
        AdLog.logDebug(AdLog.EVENT_TAG, this.adapter.node.slot_name + "_MINETO_BANNER_SHOW    Ad id:" + this.adapter.node.slot_id + " sessionID:" + this.adapter.sessionId);
        AdEventTracker.getInstance(this.adapter.adContext).trackEvent(this.adapter.node.slot_name + "_MINETO_BANNER_SHOW", "    Ad id:" + this.adapter.node.slot_id + " sessionID: " + this.adapter.sessionId);
    }

    @Override // com.mineto.banner.BannerAdListener
    public void onAdLoaded(String placeId) {
        // The success line goes to AdLog.TAG, apart from the FILLED event, which goes under the
        // event tag.
        AdLog.logDebug(AdLog.TAG, "MINETO_BANNER_AD request success ");
        AdLog.logDebug(AdLog.EVENT_TAG, this.adapter.node.slot_name + "_MINETO_BANNER_FILLED    Ad id:" + this.adapter.node.slot_id + " sessionID:" + this.adapter.sessionId);
        AdEventTracker.getInstance(this.adapter.adContext).trackEvent(this.adapter.node.slot_name + "_MINETO_BANNER_FILLED", "    Ad id:" + this.adapter.node.slot_id + " sessionID: " + this.adapter.sessionId);
        // The adapter is passed as the view. AdCallbackForwarder forwards it only if getView(),
        // which returns bannerView, is non-null. bannerView is assigned before loadAd, so that
        // check passes.
        this.adapter.adListener.onView(this.adapter);
    }

    @Override // com.mineto.banner.BannerAdListener
    public void onError(MinetoAdError error) {
        // Both records are made before onSlot, so the failure is recorded whatever the listener's
        // handling then does.
        AdEventTracker.getInstance(this.adapter.adContext).trackEvent(this.adapter.node.slot_name + "_MINETO_BANNER_FAIL", "    Ad id:" + this.adapter.node.slot_id + " sessionID: " + this.adapter.sessionId);
        AdLog.logDebug(AdLog.EVENT_TAG, this.adapter.node.slot_name + "_MINETO_BANNER_FAIL    Ad id:" + this.adapter.node.slot_id + " sessionID: " + this.adapter.sessionId);
        // A fixed title is sent and the SDK error is discarded. The title never equals
        // "FB_NO_MATCH_ADS", so it always counts as a flow-layer failure.
        this.adapter.adListener.onSlot(new AdSlot(this.adapter.node.slot_id, "NETWORK_FAILD"));
    }
}
