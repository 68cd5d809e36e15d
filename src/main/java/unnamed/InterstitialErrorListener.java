/*
 * Turns an Appnext interstitial load error into logged failure events and an AdSlot passed to
 * adapter.adListener.onSlot.
 */
package unnamed;

import com.appnext.core.callbacks.OnAdError;

class InterstitialErrorListener implements OnAdError {
    final AppnextAdAdapter adapter;

    InterstitialErrorListener(AppnextAdAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void adError(String s) {
        AdLog.log(AdLog.EVENT, adapter.adNode.slot_name+"_APPNEXT_INTERSTITIAL_FAIL" + "    Ad id:" + adapter.adNode.slot_id + " sessionID: " + adapter.interstitialAd.getRequestId());
        AdEventTracker.getInstance(adapter.context).trackEvent(adapter.adNode.slot_name+"_APPNEXT_INTERSTITIAL_FAIL", "    Ad id:" + adapter.adNode.slot_id + " sessionID: " + adapter.interstitialAd.getRequestId());
        AdLog.log(AdLog.DEBUG, "appnext request error:" + s);
        // The slot ID goes in url and the SDK error text in both title and extra; for example, an
        // error "No Ads" gives title and extra "No Ads".
        AdSlot adSlot = new AdSlot();

        adSlot.url = adapter.adNode.slot_id;
        adSlot.title = s;
        adSlot.extra = s;

        adapter.adListener.onSlot(adSlot);
    }
}
