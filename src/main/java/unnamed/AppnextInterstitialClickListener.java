/*
 * Reports a click on an Appnext interstitial as a tracker event and as entries under both log
 * tags, each carrying the slot id and session id given at construction.
 */
package unnamed;

import android.content.Context;

import com.appnext.core.callbacks.OnAdClicked;

class AppnextInterstitialClickListener implements OnAdClicked {
    final InterstitialAdManager owner;
    final String slotId;
    final String sessionId;
    final Context context;

    AppnextInterstitialClickListener(InterstitialAdManager owner, String slotId, String sessionId, Context context) {
        this.owner = owner;
        this.slotId = slotId;
        this.sessionId = sessionId;
        this.context = context;
    }

    @Override
    public void adClicked() {

        AdLog.log(AdLog.TAG, slotId + "_APPNEXT_INTERSTITIAL_CLICK" + " sessionID:" + sessionId);
        AdLog.log(AdLog.EVENT_TAG, slotId + "_APPNEXT_INTERSTITIAL_CLICK" + " sessionID:" + sessionId);
        // The tracker receives the event name and the session text as separate arguments, while
        // the logs join them into one string.
        AdEventTracker.getInstance(context).trackEvent(slotId + "_APPNEXT_INTERSTITIAL_CLICK", " sessionID:" + sessionId);

    }
}
