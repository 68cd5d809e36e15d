/*
 * Ignores the close of an Appnext interstitial: it logs no event and calls no listener.
 */
package unnamed;

import com.appnext.core.callbacks.OnAdClosed;

class InterstitialClosedListener implements OnAdClosed {
    final AppnextAdAdapter adapter;

    InterstitialClosedListener(AppnextAdAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onAdClosed() {
    }
}
