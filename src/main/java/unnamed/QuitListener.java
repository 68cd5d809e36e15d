/*
 * Ad callbacks for the quit screen: an interstitial is shown as soon as it arrives, and slot and
 * view callbacks are ignored.
 */
package unnamed;

import kiwi.myapplication.core.activity.QuitActivity;

public class QuitListener implements AdDispatcher {

    final QuitActivity activity;

    public QuitListener(QuitActivity activity){

        this.activity = activity;
    }

    @Override
    public void onSlot(AdSlot adSlot) {

    }

    @Override
    public void onView(NativeAdView view) {

    }

    @Override
    public void onInterstitial(InterstitialAdWrapper ad) {

        ad.show();
    }

}
