/*
 * Logs a click on an Appnext interstitial to AdLog and AdEventTracker, tagged with the request ID
 * of the adapter's current wrapper; the click goes neither to adListener nor to the adapter's
 * click listener.
 */
package unnamed;

import com.appnext.core.callbacks.OnAdClicked;

class InterstitialClickedListener implements OnAdClicked {
    final AppnextAdAdapter adapter;

    InterstitialClickedListener(AppnextAdAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void adClicked() {
        AdLog.log(AdLog.EVENT, adapter.adNode.slot_name+"_APPNEXT_INTERSTITIAL_CLICK" + "    Ad id:" + adapter.adNode.slot_id + " sessionID: " + adapter.interstitialAd.getRequestId());

        AdEventTracker.getInstance(adapter.context).trackEvent(adapter.adNode.slot_name+"_APPNEXT_INTERSTITIAL_CLICK", "    Ad id:" + adapter.adNode.slot_id + " sessionID: " + adapter.interstitialAd.getRequestId());
    }
}
