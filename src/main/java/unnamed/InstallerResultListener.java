/*
 * Ad callbacks for the installer activity that do nothing: all three methods, for slot, view and
 * interstitial, have empty bodies.
 */
package unnamed;

import kiwi.myapplication.core.activity.InstallerActivity;

public class InstallerResultListener implements AdDispatcher {

    final InstallerActivity activity;

    public InstallerResultListener(InstallerActivity activity){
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

    }

}
