/*
 * Receives the outcome of one ad load for a ChargerFragment slot and logs the milliseconds since
 * loadStartTime for each outcome. A failure marks the fragment's load as failed. A loaded native
 * view records the load time, clears the failed flag, is added to the fragment's ad container in
 * the host activity and is then shown. Interstitial results are only logged.
 */
package unnamed;

import android.content.Context;

import com.google.android.aio.activity.BaseActivity;
import com.google.android.aio.fragment.chargerfragment.ChargerFragment;

public class ChargerAdLoadListener implements AdDispatcher {
  final ChargerFragment fragment;
  final String slotId;
  /**
   * Caller's clock reading when the load began; a load started at 1000 and answered at 1350 logs
   * used:350ms.
   */
  final long loadStartTime;
  final Context context;

  public ChargerAdLoadListener(ChargerFragment fragment, String slotId, long loadStartTime,
      Context context) {
    this.fragment = fragment;
    this.slotId = slotId;
    this.loadStartTime = loadStartTime;
    this.context = context;
  }

  @Override
  public void onSlot(AdSlot error) {
    Log.debug(Log.TAG,
        "loadAd onLoadFailed slotId:" + slotId + " used:" + (System.currentTimeMillis() - loadStartTime) + "ms");
    ChargerFragment.setLoadFailed(this.fragment, true);
  }

  @Override
  public void onView(NativeAdView response) {
    Log.debug(Log.TAG,
        "loadAd onLoad slotId:" + slotId + " used:" + (System.currentTimeMillis() - loadStartTime) + "ms");
    // Fragment state is set to success before the view is attached, so showAd already sees it.
    ChargerFragment.setLastLoadTime(fragment, System.currentTimeMillis());
    ChargerFragment.setLoadFailed(fragment, false);
    BaseActivity.addAdView(fragment.getHostActivity(), slotId, response, ChargerFragment.getAdContainer(fragment));
    ChargerFragment.showAd(fragment, context, response);
  }

  @Override
  public void onInterstitial(InterstitialAdWrapper wrapper) {
    Log.debug(Log.TAG,
        "loadAd onLoadInterstitialAd slotId:" + slotId + " used:" + (System.currentTimeMillis() - loadStartTime) + "ms");
  }
}
