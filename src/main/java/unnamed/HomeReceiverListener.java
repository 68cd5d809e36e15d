/*
 * Handles ad callbacks for a HomeReceiver. A non-null interstitial is shown at once, while slot
 * and view callbacks do nothing.
 */
package unnamed;

import kiwi.myapplication.core.broadcast.HomeReceiver;

public class HomeReceiverListener implements AdDispatcher {

    final HomeReceiver receiver;

    public HomeReceiverListener(HomeReceiver receiver) {
        this.receiver = receiver;
    }

    @Override
    public void onSlot(AdSlot slot) {

    }

    @Override
    public void onView(NativeAdView view) {

    }

    @Override
    public void onInterstitial(InterstitialAdWrapper ad) {
        if (ad != null) {
            ad.show();
        }
    }
}
