/*
 * Logs the close of an Appnext interstitial with its session id; it sends no tracker event and
 * starts no further load.
 */
package unnamed;

import com.appnext.core.callbacks.OnAdClosed;

class AppnextInterstitialClosedListener implements OnAdClosed {
    final InterstitialAdManager owner;
    final String sessionId;

    AppnextInterstitialClosedListener(InterstitialAdManager owner, String sessionId) {
        this.owner = owner;
        this.sessionId = sessionId;
    }

    @Override
    public void onAdClosed() {
        AdLog.log(AdLog.TAG, "appnext  closed" + " sessionID:" + sessionId);
    }
}
