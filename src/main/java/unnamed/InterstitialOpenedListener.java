/*
 * Logs the show of an Appnext interstitial when it opens, tagged with the current wrapper's
 * request ID; unlike the rewarded-video opened callback, it calls no listener.
 */
package unnamed;

import com.appnext.core.callbacks.OnAdOpened;

class InterstitialOpenedListener implements OnAdOpened {
    final AppnextAdAdapter adapter;

    InterstitialOpenedListener(AppnextAdAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void adOpened() {

        AdLog.log(AdLog.EVENT,adapter.adNode.slot_name+"_APPNEXT_INTERSTITIAL_SHOW" + "    Ad id:" + adapter.adNode.slot_id + " sessionID: " + adapter.interstitialAd.getRequestId());
        AdEventTracker.getInstance(adapter.context).trackEvent(adapter.adNode.slot_name+"_APPNEXT_INTERSTITIAL_SHOW", "    Ad id:" + adapter.adNode.slot_id + " sessionID: " + adapter.interstitialAd.getRequestId());

    }
}
