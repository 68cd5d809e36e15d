/*
 * Receives Appnext banner callbacks for one AppnextAdAdapter and logs each fill, impression, click
 * and failure to AdLog and AdEventTracker with the slot name, slot ID and the adapter's sessionId.
 * A successful load hands the adapter to adapter.adListener.onView, after which getView returns
 * the BannerView; a failure reports an AdSlot instead. Clicks also go to the adapter's click
 * listener when one is set.
 */
package unnamed;

import com.appnext.banners.BannerListener;
import com.appnext.core.AppnextError;

class AppnextBannerListener extends BannerListener {
    final AppnextAdAdapter adapter;

    AppnextBannerListener(AppnextAdAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void adImpression() {
        super.adImpression();
        AdLog.log(AdLog.EVENT,adapter.adNode.slot_name+"_APPNEXT_BANNER_SHOW" + "    Ad id:" + adapter.adNode.slot_id + " sessionID:" + adapter.sessionId);

        AdEventTracker.getInstance(adapter.context).trackEvent(adapter.adNode.slot_name+"_APPNEXT_BANNER_SHOW", "    Ad id:" + adapter.adNode.slot_id + " sessionID: " + adapter.sessionId);

    }

    @Override
    public void onAdClicked() {
        super.onAdClicked();
        // This is the listener from setOnAdClickListener; the call is skipped when none was set.
        if (adapter.adClickListener != null) {
            adapter.adClickListener.onAdClicked();
        }
        AdLog.log(AdLog.EVENT, adapter.adNode.slot_name+"_APPNEXT_BANNER_CLICK" + "    Ad id:" + adapter.adNode.slot_id + " sessionID:" + adapter.sessionId);

        AdEventTracker.getInstance(adapter.context).trackEvent(adapter.adNode.slot_name+"_APPNEXT_BANNER_CLICK", "    Ad id:" + adapter.adNode.slot_id + " sessionID:" + adapter.sessionId);
    }

    @Override
    public void onAdLoaded(String s) {
        super.onAdLoaded(s);
        AdLog.log(AdLog.DEBUG, "APPNEXT_BANNER_AD request success ");

        AdLog.log(AdLog.EVENT, adapter.adNode.slot_name+"_APPNEXT_BANNER_FILLED" + "    Ad id:" + adapter.adNode.slot_id + " sessionID:" + adapter.sessionId);

        AdEventTracker.getInstance(adapter.context).trackEvent(adapter.adNode.slot_name+"_APPNEXT_BANNER_FILLED", "    Ad id:" + adapter.adNode.slot_id + " sessionID: " + adapter.sessionId);

        // Reports the adapter itself, not the view; the caller reaches the banner through getView.
        adapter.adListener.onView(adapter);
    }

    @Override
    public void onError(AppnextError appnextError) {
        super.onError(appnextError);
        AdEventTracker.getInstance(adapter.context).trackEvent(adapter.adNode.slot_name+"_APPNEXT_BANNER_FAIL", "    Ad id:" + adapter.adNode.slot_id + " sessionID: " + adapter.sessionId);

        AdLog.log(AdLog.EVENT, adapter.adNode.slot_name+"_APPNEXT_BANNER_FAIL" + "    Ad id:" + adapter.adNode.slot_id + " sessionID: " + adapter.sessionId);

        // The error object may be null, in which case an empty message is logged.
        AdLog.log(AdLog.DEBUG, "APPNEXT_BANNER_AD request failed:" + (appnextError != null ? appnextError.getErrorMessage() : ""));

        // Every banner failure is reported with the fixed reason NETWORK_FAILD, whatever error the
        // SDK gave.
        adapter.adListener.onSlot(new AdSlot(adapter.adNode.slot_id, "NETWORK_FAILD"));
    }
}
