/*
 * Handles an Appnext interstitial load error by tracking a FAIL event, logging it, and asking the
 * owning InterstitialAdManager to load again with the retry count raised by one.
 */
package unnamed;

import android.content.Context;

import com.appnext.core.callbacks.OnAdError;

class AppnextInterstitialErrorListener implements OnAdError {
    final InterstitialAdManager owner;
    final Context context;
    final String slotId;
    final String sessionId;
    final String errorText;
    /**
     * Attempt number of the load this listener belongs to; a listener built with 2 leads to
     * loadAd(context, 3).
     */
    final int retryCount;

    AppnextInterstitialErrorListener(InterstitialAdManager owner, Context context, String slotId, String sessionId, String errorText, int retryCount) {
        this.owner = owner;
        this.context = context;
        this.slotId = slotId;
        this.sessionId = sessionId;
        this.errorText = errorText;
        this.retryCount = retryCount;
    }

    @Override
    public void adError(String error) {
        // The tracker gets just the FAIL name and the session; both error texts go only to the two
        // logs.
        AdEventTracker.getInstance(context).trackEvent( slotId + "_APPNEXT_INTERSTITIAL_FAIL", " sessionID:"+sessionId);
        // error is the network's own message, logged after the fixed errorText.
        AdLog.log(AdLog.TAG, slotId + "_APPNEXT_INTERSTITIAL_FAIL:" + errorText +":"+ error + " sessionID:"+sessionId);
        AdLog.log(AdLog.EVENT_TAG, slotId + "_APPNEXT_INTERSTITIAL_FAIL:" + errorText +":"+ error + " sessionID:"+sessionId );
        // 加载下一条广告
        this.owner.loadAd(context, retryCount + 1);
    }

}
