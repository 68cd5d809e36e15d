/*
 * Receives Appnext native ad callbacks for a load started by AppnextAdAdapter and tags each event
 * with the adapter's sessionId. On load it wraps the NativeAd with the slot config, slot, session
 * ID, the loadAd index and an expiry time, stores it as adapter.currentAd and then tells
 * adListener through onViewBound. On error it passes the SDK message in an AdSlot through onSlot.
 * Impressions and clicks are only logged, and both adListener calls are skipped when it is null.
 */
package unnamed;

import com.appnext.core.AppnextError;
import com.appnext.nativeads.NativeAd;
import com.appnext.nativeads.NativeAdListener;

class AppnextNativeListener extends NativeAdListener {
    final AppnextAdAdapter adapter;
    /**
     * The position given to loadAd, kept only to pass into the native wrapper.
     */
    final int index;

    AppnextNativeListener(AppnextAdAdapter adapter, int index) {
        this.adapter = adapter;
        this.index = index;
    }

    @Override
    public void adImpression(NativeAd nativeAd) {
        super.adImpression(nativeAd);

        AdEventTracker.getInstance(adapter.context).trackEvent(adapter.adNode.slot_name+"_APPNEXT_NATIVE_SHOW", "    Ad id:" + adapter.adNode.slot_id + "Ad title:  seesionID: " + adapter.sessionId);

        AdLog.log(AdLog.EVENT,adapter.adNode.slot_name+"_APPNEXT_NATIVE_SHOW" + "    Ad id:" + adapter.adNode.slot_id + "Ad title: " + " seesionID: " + adapter.sessionId);

    }

    @Override
    public void onAdClicked(NativeAd nativeAd) {
        super.onAdClicked(nativeAd);
        AdEventTracker.getInstance(adapter.context).trackEvent(adapter.adNode.slot_name+"_APPNEXT_NATIVE_CLICK", "    Ad id:" + adapter.adNode.slot_id + "Ad title:  seesionID: " + adapter.sessionId);

        AdLog.log(AdLog.EVENT, adapter.adNode.slot_name+"_APPNEXT_NATIVE_CLICK" + "    Ad id:" + adapter.adNode.slot_id + "Ad title: " + " seesionID: " + adapter.sessionId);
    }

    @Override
    public void onAdLoaded(NativeAd nativeAd) {
        super.onAdLoaded(nativeAd);
        // A cache time of 0 counts as unset: 0 becomes 45*60*1000 = 2,700,000, while any other
        // value, such as 600000, passes through unchanged.
        long expTime = AdConfig.getInstance(adapter.context).getCacheTime();
        // Fall back to 45 minutes when no cache time is configured
        expTime = (expTime == 0 ? 45 * 60 * 1000 : expTime);
        // Stored before onViewBound is called, so the listener can already read it through
        // getAdInfo.
        adapter.currentAd = new AppnextNativeAdWrapper(adapter.flow, nativeAd, adapter.adNode, adapter.sessionId, 12, expTime, index);

        AdEventTracker.getInstance(adapter.context).trackEvent(adapter.adNode.slot_name+"_APPNEXT_NATIVE_FILLED", "    Ad id:" + adapter.adNode.slot_id + "Ad title:  seesionID: " + adapter.sessionId);

        AdLog.log(AdLog.EVENT, adapter.adNode.slot_name+"_APPNEXT_NATIVE_FILLED" + "    Ad id:" + adapter.adNode.slot_id + "Ad title:  seesionID: " + adapter.sessionId);
        if (adapter.adListener != null) {
            AdLog.log(AdLog.DEBUG, "appnext" + "  native adapter onLoad callback");
            adapter.adListener.onViewBound(adapter);
        }
    }

    @Override
    public void onError(NativeAd nativeAd, AppnextError appnextError) {
        super.onError(nativeAd, appnextError);

        // A null error yields an empty reason, both in the events and in the AdSlot passed to
        // onSlot.
        String err = appnextError != null ? appnextError.getErrorMessage() : "";
        AdEventTracker.getInstance(adapter.context).trackEvent(adapter.adNode.slot_name+"_APPNEXT_NATIVE_FAIL", "    Ad id:" + adapter.adNode.slot_id + "errorMessage:" + err + "  SesseionId:" + adapter.sessionId);

        AdLog.log(AdLog.EVENT, adapter.adNode.slot_name+"_APPNEXT_NATIVE_FAIL"   + "    Ad id:" + adapter.adNode.slot_id + "errorMessage:" + err + "  SesseionId:" + adapter.sessionId);
        if (adapter.adListener != null) {
            adapter.adListener.onSlot(new AdSlot(adapter.adNode.slot_id, err));
        }
    }
}
