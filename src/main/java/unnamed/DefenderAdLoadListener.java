/*
 * Receives the outcome of one ad load for a DefenderFragment slot and logs the milliseconds since
 * loadStartTime for each outcome. A loaded native view is added to the fragment's ad container
 * through BaseActivity and then shown. Failures and interstitial results are only logged.
 */
package unnamed;

import android.content.Context;

import com.google.android.aio.activity.BaseActivity;
import com.google.android.aio.fragment.chargerfragment.DefenderFragment;

public class DefenderAdLoadListener implements AdDispatcher {
  final DefenderFragment fragment;
  final String slotId;
  final long loadStartTime;
  final Context context;

  public DefenderAdLoadListener(DefenderFragment fragment, String slotId, long loadStartTime,
      Context context) {
    this.fragment = fragment;
    this.slotId = slotId;
    this.loadStartTime = loadStartTime;
    this.context = context;
  }

  /**
   * Unlike the charger and locker load listeners, a failure here sets no flag on the fragment.
   */
  @Override
  public void onSlot(AdSlot error) {
    Log.debug(Log.TAG,
        "loadAd onLoadFailed slotId:" + slotId + " used:" + (System.currentTimeMillis() - loadStartTime) + "ms");
  }

  @Override
  public void onView(NativeAdView response) {
    Log.debug(Log.TAG,
        "loadAd onLoad slotId:" + slotId + " used:" + (System.currentTimeMillis() - loadStartTime) + "ms");
    BaseActivity.addAdView(fragment.getActivity(), slotId, response, DefenderFragment.getAdContainer(fragment));
    DefenderFragment.showAd(fragment, context, response);
  }

  @Override
  public void onInterstitial(InterstitialAdWrapper wrapper) {
    Log.debug(Log.TAG,
        "loadAd onLoadInterstitialAd slotId:" + slotId + " used:" + (System.currentTimeMillis() - loadStartTime) + "ms");
  }
}
