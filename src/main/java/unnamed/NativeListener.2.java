package unnamed;

import com.mineto.MinetoAdError;
import com.mineto.nativead.NativeAd;
import com.mineto.nativead.NativeAdListener;

/**
 * Native callbacks for one load. slotIndex is the flow position that was passed to loadAd.
 */
class NativeListener implements NativeAdListener {
    final MinetoAdAdapter adapter;
    final int slotIndex;

    NativeListener(MinetoAdAdapter minetoAdAdapter, int slotIndex) {
        this.adapter = minetoAdAdapter;
        this.slotIndex = slotIndex;
    }

    @Override // com.mineto.nativead.NativeAdListener
    public void adClicked(NativeAd ad) {
        // Click and impression are only tracked. They use the adapter's sessionId, which a newer
        // native load will have replaced.
        EventTracker2.getInstance(this.adapter.adContext).track(this.adapter.node.slot_name + "_MINETO_NATIVE_CLICK", "    Ad id:" + this.adapter.node.slot_id + "Ad title:  seesionID: " + this.adapter.sessionId);
        AdLog.logDebug(AdLog.EVENT_TAG, this.adapter.node.slot_name + "_MINETO_NATIVE_CLICK    Ad id:" + this.adapter.node.slot_id + "Ad title:  seesionID: " + this.adapter.sessionId);
    }

    @Override // com.mineto.nativead.NativeAdListener
    public void adImpression(NativeAd ad) {
        EventTracker2.getInstance(this.adapter.adContext).track(this.adapter.node.slot_name + "_MINETO_NATIVE_SHOW", "    Ad id:" + this.adapter.node.slot_id + "Ad title:  seesionID: " + this.adapter.sessionId);
        AdLog.logDebug(AdLog.EVENT_TAG, this.adapter.node.slot_name + "_MINETO_NATIVE_SHOW    Ad id:" + this.adapter.node.slot_id + "Ad title:  seesionID: " + this.adapter.sessionId);
    }

    @Override // com.mineto.nativead.NativeAdListener
    public void onAdLoaded(NativeAd ad) {
        long flowTimeout = AdConfig.getInstance(this.adapter.adContext).getFlowTimeout();
        // A configured timeout of 0 falls back to the fixed default. Any other value, including a
        // negative one, is used as it is.
        if (flowTimeout == 0) {
            flowTimeout = 2700000;
        }
        // This replaces any earlier nativeAd on the adapter. getAdInfo and destroy only ever see
        // the latest native load.
        this.adapter.nativeAd = new MinetoNativeAdWrapper(this.adapter.flow, ad, this.adapter.node, this.adapter.sessionId, 13, flowTimeout, this.slotIndex);
        EventTracker2.getInstance(this.adapter.adContext).track(this.adapter.node.slot_name + "_MINETO_NATIVE_FILLED", "    Ad id:" + this.adapter.node.slot_id + "Ad title:  seesionID: " + this.adapter.sessionId);
        AdLog.logDebug(AdLog.EVENT_TAG, this.adapter.node.slot_name + "_MINETO_NATIVE_FILLED    Ad id:" + this.adapter.node.slot_id + "Ad title:  seesionID: " + this.adapter.sessionId);
        if (this.adapter.adListener != null) {
            AdLog.logDebug(AdLog.TAG, "MINETO  native adapter onLoad callback");
            // The adapter itself is passed. Its getAdInfo returns the wrapper stored just above.
            this.adapter.adListener.onViewBound(this.adapter);
        }
    }

    @Override // com.mineto.nativead.NativeAdListener
    public void onError(NativeAd ad, MinetoAdError error) {
        String str;
        // A null error is reported as an empty message.
        if (error != null) {
            str = error.getErrorMsg();
        } else {
            str = "";
        }
        EventTracker2.getInstance(this.adapter.adContext).track(this.adapter.node.slot_name + "_MINETO_NATIVE_FAIL", "    Ad id:" + this.adapter.node.slot_id + "errorMessage:" + str + "  SesseionId:" + this.adapter.sessionId);
        AdLog.logDebug(AdLog.EVENT_TAG, this.adapter.node.slot_name + "_MINETO_NATIVE_FAIL    Ad id:" + this.adapter.node.slot_id + "errorMessage:" + str + "  SesseionId:" + this.adapter.sessionId);
        // With no adListener, the failure is only tracked and the flow is never told.
        if (this.adapter.adListener != null) {
            this.adapter.adListener.onSlot(new AdSlot(this.adapter.node.slot_id, str));
        }
    }
}
