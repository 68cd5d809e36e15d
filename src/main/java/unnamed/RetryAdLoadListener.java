/*
 * Handles the result of a repeated ad request for the complete-ad screen. An interstitial empties
 * the container and is shown, a native view is stored on the activity with its click, cancel and
 * privacy listeners, and an error is logged and clears the container. Unlike
 * CompleteAdLoadListener, it takes no placement and never calls onAdShown.
 */
package unnamed;

import android.view.View;

import kiwi.myapplication.core.activity.CompleteAdActivity;

public class RetryAdLoadListener implements AdDispatcher
{
  final CompleteAdActivity activity;
  
  public RetryAdLoadListener(CompleteAdActivity activity)
  {
    this.activity = activity;
  }
  
  @Override
  public void onInterstitial(InterstitialAdWrapper interstitialAd)
  {
    CompleteAdActivity.getAdContainer(this.activity).removeAllViews();
    AdLog.log(AdLog.debug, "addAd--onLoadInterstitialAd");
    interstitialAd.show();
  }
  
  @Override
  public void onView(NativeAdView nativeAdView)
  {
    CompleteAdActivity.getAdContainer(this.activity).setVisibility(View.VISIBLE);
    // LogUtil.logObject has an empty body, so this message is not written anywhere.
    LogUtil.logObject("再次请求成功");
    CompleteAdActivity.setNativeAdView(this.activity, nativeAdView);
    nativeAdView.setOnAdClickListener(new RetryAdClickCallback(this));
    nativeAdView.setOnCancelAdListener(new RetryAdCancelCallback(this));
    nativeAdView.setOnPrivacyIconClickListener(new PrivacyIconClickListener(this));
  }
  
  @Override
  public void onSlot(AdSlot error)
  {
    AdLog.log(AdLog.debug, "adError:  " + error.toString());
    CompleteAdActivity.getAdContainer(this.activity).removeAllViews();
    // As with the success message, this goes to the empty LogUtil.logObject and is not written.
    LogUtil.logObject("再次请求失败");
  }
}
