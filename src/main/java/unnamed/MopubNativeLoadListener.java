/*
 * Handles the result of one MoPub native request for a MopubAdAdapter. On failure it reports an
 * AdSlot carrying the error text. On success it attaches a MopubNativeEventListener, wraps the ad
 * with a cache lifetime in adapter.nativeAdWrapper, and notifies adListener.onViewBound.
 */
package unnamed;

import com.mopub.nativeads.MoPubNative;
import com.mopub.nativeads.NativeAd;
import com.mopub.nativeads.NativeErrorCode;

class MopubNativeLoadListener implements MoPubNative.MoPubNativeNetworkListener {
  final MopubAdAdapter adapter;
  /**
   * Passed through unchanged as the last constructor argument of MopubNativeAdWrapper.
   */
  final int index;
  MopubNativeLoadListener(final MopubAdAdapter adapter, int index) { this.adapter = adapter;
    this.index = index;
  }

  @Override
  public void onNativeFail(NativeErrorCode nativeErrorCode) {
    // A null error code becomes an empty message, both in the logs and in the reported AdSlot.
    String errorMessage = nativeErrorCode != null ? nativeErrorCode.toString() : "";
    AdEventTracker.getInstance(adapter.context).trackEvent(adapter.adNode.slot_name+"_MOPUB_NATIVE_FAIL",
      "    Ad id:"+adapter.adNode.slot_id+"errorMessage:"+errorMessage+"  SesseionId:"+ adapter.sessionId);
    AdLog.log(AdLog.TAG_EVENT,adapter.adNode.slot_name+"_MOPUB_NATIVE_FAIL    Ad id:"
      +adapter.adNode.slot_id+" errorMessage:"+errorMessage+"  SesseionId:"+ adapter.sessionId);
    if (adapter.adListener != null) {
      adapter.adListener.onSlot(new AdSlot(adapter.adNode.slot_id, errorMessage));
    }
  }

  @Override
  public void onNativeLoad(NativeAd nativeAd) {
    // A null ad gets no event listener but is still wrapped below.
    if (nativeAd != null) {
      nativeAd.setMoPubNativeEventListener(new MopubNativeEventListener(this));
    }
    long interval = AdConfig.getInstance(adapter.context).getMopubCacheTime();
    // fall back to 45 minutes when no cache time is configured
    interval = interval == 0 ? 45 * 60 * 1000 : interval;

    // The position is always 5 for MoPub native ads.
    adapter.nativeAdWrapper = new MopubNativeAdWrapper(adapter.slotConfig,nativeAd,adapter.adNode,adapter.sessionId,5,interval,index);

      AdEventTracker.getInstance(adapter.context).trackEvent(adapter.adNode.slot_name+"_MOPUB_NATIVE_FILLED","    Ad id:"
        +adapter.adNode.slot_id+"Ad title:Mopub 不提供title！  seesionID"+ adapter.sessionId);
      AdLog.log(AdLog.TAG_EVENT,adapter.adNode.slot_name+"_MOPUB_NATIVE_FILLED    Ad id:"
        +adapter.adNode.slot_id+"Ad title:" +"Mopub 不提供title！");
      if (adapter.adListener != null) {
        AdLog.log(AdLog.TAG_DEBUG,"mopub  native adapter onLoad callback");
        adapter.adListener.onViewBound(adapter);
      }
  }
}
