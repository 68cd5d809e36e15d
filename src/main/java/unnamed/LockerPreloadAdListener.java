/*
 * Receives the result of a preload request for a LockerFragment ad slot; chance and slotId only
 * label its logs. A native view that carries ad info is cached in the fragment under the
 * fragment's preload key, and the current time is saved in preferences. Every native callback also
 * logs the slot's cached count from AdConfigManager. Failures and interstitial results are only
 * logged.
 */
package unnamed;

import android.content.Context;

import com.google.android.aio.fragment.chargerfragment.LockerFragment;

public class LockerPreloadAdListener implements AdDispatcher {
  final LockerFragment fragment;
  final Context context;
  final String chance;
  final String slotId;
  final long loadStartTime;

  public LockerPreloadAdListener(LockerFragment fragment, Context context, String chance,
      String slotId, long loadStartTime) {
    this.fragment = fragment;
    this.context = context;
    this.chance = chance;
    this.slotId = slotId;
    this.loadStartTime = loadStartTime;
  }

  @Override
  public void onSlot(AdSlot error) {
    Log.debug(Log.TAG,
        "preloadAd onLoadFailed chance:" + chance + " slotId:" + slotId + " used:" + (System.currentTimeMillis() - loadStartTime) + "ms");
  }

  @Override
  public void onView(NativeAdView response) {
    // A null response, or one without ad info, is neither cached nor timestamped but is still
    // logged below.
    if (response != null && response.getAdInfo() != null) {
      PrefUtils.putLong(context, "ad_intercel_time", System.currentTimeMillis());
      fragment.cacheAd(LockerFragment.getPreloadKey(fragment), response);
      Log.debug(Log.TAG,
          "preloadAd get--" + LockerFragment.getPreloadKey(fragment));
    }
    Log.debug(Log.TAG,
        "preloadAd onLoad chance:" + chance + " slotId:" + slotId + " used:" + (System.currentTimeMillis() - loadStartTime) + "ms" + " cached:" + AdConfigManager.getInstance().getCachedCount(slotId));
  }

  @Override
  public void onInterstitial(InterstitialAdWrapper wrapper) {
    Log.debug(Log.TAG,
        "preloadAd onLoadInterstitialAd chance:" + chance + " slotId:" + slotId + " used:" + (System.currentTimeMillis() - loadStartTime) + "ms");
  }
}
