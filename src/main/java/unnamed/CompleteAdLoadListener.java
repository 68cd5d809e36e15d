/*
 * Receives the outcome of an ad request for the complete-ad screen and displays it. An
 * interstitial empties the ad container and is shown. A native ad view is stored on the activity
 * with logging listeners attached, and its placement is reported through onAdShown. An error is
 * logged and the container is cleared.
 */
package unnamed;

import android.view.View;

import kiwi.myapplication.core.activity.CompleteAdActivity;

public class CompleteAdLoadListener implements AdDispatcher
{
  final CompleteAdActivity activity;
  final String placement;
  
  public CompleteAdLoadListener(CompleteAdActivity activity, String placement)
  {
    this.activity = activity;
    this.placement = placement;
  }
  
  @Override
  public void onInterstitial(InterstitialAdWrapper interstitialAd)
  {
    // The container is emptied first, so no earlier native ad stays under the interstitial.
    CompleteAdActivity.getAdContainer(this.activity).removeAllViews();
    AdLog.log(AdLog.debug, "addAd--onLoadInterstitialAd");
    interstitialAd.show();
  }
  
  @Override
  public void onView(NativeAdView nativeAdView)
  {
    CompleteAdActivity.getAdContainer(this.activity).setVisibility(View.VISIBLE);
    CompleteAdActivity.setNativeAdView(this.activity, nativeAdView);
    nativeAdView.setOnAdClickListener(new CompleteAdClickCallback(this));
    nativeAdView.setOnCancelAdListener(new CompleteAdCancelCallback(this));
    nativeAdView.setOnPrivacyIconClickListener(new CompleteAdPrivacyClickListener(this));
    // Only the native path reports the placement, so onAdShown is not called for interstitials or
    // errors.
    this.activity.onAdShown(this.placement);
  }
  
  @Override
  public void onSlot(AdSlot error)
  {
    AdLog.log(AdLog.debug, "adError:  " + error.toString());
    CompleteAdActivity.getAdContainer(this.activity).removeAllViews();
  }
}
