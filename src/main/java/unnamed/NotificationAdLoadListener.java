/*
 * Receives the outcome of one ad load for a NotificationPanelFragment slot and logs the
 * milliseconds since loadStartTime for each outcome. A loaded native view is added to the
 * fragment's ad container in its activity and then shown. Failures set no flag and, like
 * interstitial results, are only logged.
 */
package unnamed;

import android.content.Context;

import com.google.android.aio.activity.BaseActivity;
import com.google.android.aio.fragment.chargerfragment.NotificationPanelFragment;

public class NotificationAdLoadListener implements AdDispatcher {
  final NotificationPanelFragment fragment;
  final String slotId;
  final long loadStartTime;
  final Context context;

  public NotificationAdLoadListener(NotificationPanelFragment fragment, String slotId,
      long loadStartTime, Context context) {
    this.fragment = fragment;
    this.slotId = slotId;
    this.loadStartTime = loadStartTime;
    this.context = context;
  }

  @Override
  public void onSlot(AdSlot error) {
    Log.debug(Log.TAG,
        "loadAd onLoadFailed slotId:" + slotId + " used:" + (System.currentTimeMillis() - loadStartTime) + "ms");
  }

  @Override
  public void onView(NativeAdView response) {
    Log.debug(Log.TAG,
        "loadAd onLoad slotId:" + slotId + " used:" + (System.currentTimeMillis() - loadStartTime) + "ms");
    // The view is attached to the container before showAd runs, so showAd acts on a view already
    // in place.
    BaseActivity.addAdView(fragment.getActivity(),
        slotId, response, NotificationPanelFragment.getAdContainer(fragment));
    NotificationPanelFragment.showAd(fragment, context, response);
  }

  @Override
  public void onInterstitial(InterstitialAdWrapper wrapper) {
    Log.debug(Log.TAG,
        "loadAd onLoadInterstitialAd slotId:" + slotId + " used:" + (System.currentTimeMillis() - loadStartTime) + "ms");
  }
}
