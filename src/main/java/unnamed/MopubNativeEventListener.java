/*
 * Receives click and impression callbacks from a loaded MoPub native ad. It reaches the adapter
 * through the MopubNativeLoadListener that attached it in onNativeLoad. Clicks are forwarded to
 * the wrapper's clickListener when one is set, and both kinds of event are written to AdLog and
 * AdEventTracker.
 */
package unnamed;

import android.view.View;

import com.mopub.nativeads.NativeAd;

class MopubNativeEventListener implements NativeAd.MoPubNativeEventListener {
  final MopubNativeLoadListener nativeListener;

  MopubNativeEventListener(final MopubNativeLoadListener nativeListener) {
    this.nativeListener = nativeListener;
  }

  @Override
  public void onClick(View view) {
    AdLog.log(AdLog.TAG_DEBUG,"listener -->      onAdCLICKED inner callback");
    // The forward is skipped, and only a debug line is logged, when the wrapper or its click
    // listener is not yet set.
    if(nativeListener.adapter.nativeAdWrapper != null && nativeListener.adapter.nativeAdWrapper.clickListener != null){
      nativeListener.adapter.nativeAdWrapper.clickListener.onAdClicked();
      AdLog.log(AdLog.TAG_DEBUG,"onAdCLICKED inner callback");
    }else{
      AdLog.log(AdLog.TAG_DEBUG,"mopub onAdCLICKED ");
    }
    // This line dereferences nativeAdWrapper without a check, so it relies on onNativeLoad having
    // assigned the wrapper; it does so just after attaching this listener.
    AdLog.log(AdLog.TAG_EVENT,nativeListener.adapter.adNode.slot_name+"_MOPUB_NATIVE_CLICK    Ad id:"
      +nativeListener.adapter.adNode.slot_id+"Ad title:"+"MOPUB maybe no title !  SesseionId:"+nativeListener.adapter.nativeAdWrapper.getSessionId());
    AdEventTracker.getInstance(nativeListener.adapter.context).trackEvent(nativeListener.adapter.adNode.slot_name+"_MOPUB_NATIVE_CLICK","    Ad id:"
      +nativeListener.adapter.adNode.slot_id+"Ad title:"+"MOPUB maybe no title !  SesseionId:"+nativeListener.adapter.nativeAdWrapper.getSessionId());
  }

  @Override
  public void onImpression(View view) {
    AdLog.log(AdLog.TAG_EVENT,nativeListener.adapter.adNode.slot_name+"_MOPUB_NATIVE_SHOW    Ad id:"
      +nativeListener.adapter.adNode.slot_id+"Ad title:" +
      "MOPUB maybe no title !  SesseionId:"+nativeListener.adapter.nativeAdWrapper.getSessionId());
    AdEventTracker.getInstance(nativeListener.adapter.context).trackEvent(nativeListener.adapter.adNode.slot_name+"_MOPUB_NATIVE_SHOW","    Ad id:"
      +nativeListener.adapter.adNode.slot_id+"Ad title:"+"MOPUB maybe no title !  SesseionId:"+nativeListener.adapter.nativeAdWrapper.getSessionId());
  }
}
