/*
 * On a successful interstitial load, hands the adapter's current InterstitialAdWrapper to
 * adListener.onInterstitial and then logs the fill.
 */
package unnamed;

import com.appnext.core.callbacks.OnAdLoaded;

class InterstitialLoadedListener implements OnAdLoaded {
    final AppnextAdAdapter adapter;

    InterstitialLoadedListener(AppnextAdAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void adLoaded(String s) {
        AdLog.log(AdLog.DEBUG, "appnext request adLoaded:");
        // The wrapper is the one built in loadAd around the same Interstitial that just loaded,
        // and it reaches the listener before the fill is logged.
        adapter.adListener.onInterstitial(adapter.interstitialAd);
        AdLog.log(AdLog.EVENT, adapter.adNode.slot_name + "_APPNEXT_INTERSTITIAL_FILLED" + "    Ad id:" + adapter.adNode.slot_id + " sessionID: " + adapter.interstitialAd.getRequestId());

        AdEventTracker.getInstance(adapter.context).trackEvent(adapter.adNode.slot_name + "_APPNEXT_INTERSTITIAL_FILLED", "    Ad id:" + adapter.adNode.slot_id + " sessionID: " + adapter.interstitialAd.getRequestId());

    }
}
