/*
 * Reports the opening of an Appnext interstitial as a SHOW event to the tracker and under both log
 * tags, tagged with slot id and session id.
 */
package unnamed;

import android.content.Context;

import com.appnext.core.callbacks.OnAdOpened;

class AppnextInterstitialOpenedListener implements OnAdOpened {
    final InterstitialAdManager owner;
    final Context context;
    final String slotId;
    final String sessionId;

    AppnextInterstitialOpenedListener(InterstitialAdManager owner, Context context, String slotId, String sessionId) {
        this.owner = owner;
        this.context = context;
        this.slotId = slotId;
        this.sessionId = sessionId;
    }

    @Override
    public void adOpened() {
        // Unlike the Admob and Adx SHOW logs, this one does not include the owner's showTimes.
        AdEventTracker.getInstance(context).trackEvent( slotId + "_APPNEXT_INTERSTITIAL_SHOW", " sessionID:"+sessionId);
        AdLog.log(AdLog.TAG, slotId + "_APPNEXT_INTERSTITIAL_SHOW" + " sessionID:"+sessionId);
        AdLog.log(AdLog.EVENT_TAG, slotId + "_APPNEXT_INTERSTITIAL_SHOW" + " sessionID:"+sessionId );

    }


}
