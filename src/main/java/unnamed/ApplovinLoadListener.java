/*
 * Handles the result of the one-ad native load started by ApplovinNativeAdapter.loadAd and writes
 * it into that adapter's fields. On success it stores the ad, logs and tracks a filled event,
 * builds the AppLovinNativeAdWrapper and posts a PrecacheRunnable to the main looper. The precache
 * listener then reports onViewBound or onSlot. On failure it reports onSlot with the error code at
 * once and tracks a fail event. PrecacheRunnable reads the adapter and sdk back through this
 * listener.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;

import com.applovin.nativeAds.AppLovinNativeAd;
import com.applovin.nativeAds.AppLovinNativeAdLoadListener;
import com.applovin.sdk.AppLovinSdk;

import java.util.HashMap;
import java.util.List;

/**
 * Handles the outcome of one native load for the given position and fills in the adapter's
 * fields.
 */
class ApplovinLoadListener implements AppLovinNativeAdLoadListener {
    final ApplovinNativeAdapter adapter;
    final int position;
    final AppLovinSdk sdk;
    ApplovinLoadListener(ApplovinNativeAdapter adapter, int position, AppLovinSdk sdk) {
        this.adapter = adapter;
        this.position = position;
        this.sdk = sdk;
    }

    @Override
    public void onNativeAdsLoaded(List<AppLovinNativeAd> list) {
        AdLog.debug(AdLog.TAG,"ApplovinAd request success");
        // loadAd asks for exactly one ad, so the first element is used. It must be stored before
        // the log, tracker and wrapper below read nativeAd.
        adapter.nativeAd = list.get(0);
        AdLog.debug(AdLog.TAG_EVENT, adapter.adNode.slot_name + "_APPLOVIN_NATIVE_FILLED" + "    Ad id:" +
                adapter.adNode.slot_id + "Ad title:" + adapter.nativeAd.getTitle()  + "  SesseionId:" + adapter.sessionId);
        AdEventTracker.getInstance(adapter.appContext).trackEvent(adapter.adNode.slot_name + "_APPLOVIN_NATIVE_FILLED", "    Ad id:" + adapter.adNode.slot_id
                + "Ad title:" + adapter.nativeAd.getTitle() +  "  SesseionId:" + adapter.sessionId);
        long cacheTime = AdConfig.getInstance(adapter.appContext).getCacheTime();

        // A configured cache time of 0 is treated as unset, so the wrapper gets 1800000 instead.
        if (cacheTime == 0) {
            cacheTime = 1800000L;
        }
        // The wrapper is built before precaching starts, so it is ready when onViewBound fires.
        adapter.nativeAdWrapper = new AppLovinNativeAdWrapper(adapter.slotConfig, adapter.nativeAd, adapter.adNode, adapter.sessionId, 10, cacheTime, position);

        // Precache the ad's resources on the main thread before reporting it as loaded
        new Handler(Looper.getMainLooper()).post(new PrecacheRunnable(this));
    }

    @Override
    public void onNativeAdsFailedToLoad(int errorCode) {
        AdLog.debug(AdLog.TAG,"ApplovinAd request faile");
        // The error code is passed to onSlot as text, so error -1 becomes "-1". The precache
        // failure path reports in the same form.
        adapter.adListener.onSlot(new AdSlot(adapter.adNode.slot_id,String.valueOf(errorCode)));
        HashMap<String, String> params = new HashMap<String, String>();
        // The map is keyed by the event code and carries the error code for the tracker.
        params.put("APPLOVIN_NATIVE_FAIL",String.valueOf(errorCode));
        AdEventTracker.getInstance(adapter.appContext).trackEvent(adapter.adNode.slot_name + "_APPLOVIN_NATIVE_FAIL", "", "  Ad id:" + adapter.adNode.slot_id
                + "error:" + errorCode + "sessionId" + adapter.sessionId, null, params);
        AdLog.debug(AdLog.TAG_EVENT, adapter.adNode.slot_name + "_APPLOVIN_NATIVE_FAIL" +  "  Ad id:" + adapter.adNode.slot_id
                + "error:" + errorCode + "sessionId" + adapter.sessionId);
    }
}
