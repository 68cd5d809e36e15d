/*
 * Relays MoPub banner callbacks for one MopubAdAdapter, reading its context, adNode, sessionId and
 * listeners. A load hands the adapter to adListener.onView and then records a show straight away.
 * A failure hands adListener an AdSlot, and a click also reaches the optional bannerClickListener.
 * Each event name is the slot name plus a fixed suffix, so a slot named "home" that is clicked
 * yields "home_MOPUB_BANNER_CLICK".
 */
package unnamed;

import com.mopub.mobileads.MoPubErrorCode;
import com.mopub.mobileads.MoPubView;

/**
 * Forwards MoPub banner callbacks to the owning adapter. Clicks, shows, fills and failures are
 * each logged twice: to AdEventTracker and to AdLog.
 */
class MopubBannerListener implements MoPubView.BannerAdListener {
  final MopubAdAdapter adapter;
  MopubBannerListener(MopubAdAdapter adapter) { this.adapter = adapter;
  }

  @Override
  public void onBannerClicked(MoPubView moPubView) {
    // bannerClickListener is optional, but the tracking below still runs when it is null.
    if (adapter.bannerClickListener != null) {
      adapter.bannerClickListener.onAdClicked();
    }
    AdEventTracker.getInstance(adapter.context).trackEvent(adapter.adNode.slot_name+"_MOPUB_BANNER_CLICK","    Ad id:"
      + adapter.adNode.slot_id+" sessionID:"+adapter.sessionId);
    AdLog.log(AdLog.TAG_EVENT,adapter.adNode.slot_name+"_MOPUB_BANNER_CLICK    Ad id:"
      + adapter.adNode.slot_id+" sessionID:"+adapter.sessionId);

  }

  @Override
  public void onBannerCollapsed(MoPubView moPubView) {
    AdLog.log(AdLog.TAG_DEBUG, "Mopub ad onBannerCollapsed");
  }

  @Override
  public void onBannerExpanded(MoPubView moPubView) {
    AdLog.log(AdLog.TAG_DEBUG,"Mopub ad onBannerExpanded");
    // An expansion is also counted as a show, so a banner that loads and then expands records two
    // SHOW events.
    AdEventTracker.getInstance(adapter.context).trackEvent(adapter.adNode.slot_name+"_MOPUB_BANNER_SHOW","    Ad id:"
      + adapter.adNode.slot_id+" sessionID:"+adapter.sessionId);
    AdLog.log(AdLog.TAG_EVENT,adapter.adNode.slot_name+"_MOPUB_BANNER_SHOW    Ad id:"
      + adapter.adNode.slot_id+" sessionID:"+adapter.sessionId);
  }

  @Override
  public void onBannerFailed(MoPubView moPubView, MoPubErrorCode moPubErrorCode) {
    // A failure is written to AdLog twice, under TAG_DEBUG and under TAG_EVENT, on top of the
    // tracker event.
    AdEventTracker.getInstance(adapter.context).trackEvent(adapter.adNode.slot_name+"_MOPUB_BANNER_FAIL","    Ad id:"
      + adapter.adNode.slot_id+" sessionID:"+adapter.sessionId);
    AdLog.log(AdLog.TAG_DEBUG,adapter.adNode.slot_name+"_MOPUB_BANNER_FAIL    Ad id:"
      + adapter.adNode.slot_id+" sessionID:"+adapter.sessionId);
    AdLog.log(AdLog.TAG_EVENT,adapter.adNode.slot_name+"_MOPUB_BANNER_FAIL    Ad id:"
      + adapter.adNode.slot_id+" sessionID:"+adapter.sessionId);
    // adListener is used without a null check here, so it must be set before a request can fail;
    // the error text is the fixed string "NETWORK_FAILD".
    adapter.adListener.onSlot(new AdSlot(adapter.adNode.slot_id,"NETWORK_FAILD"));
  }

  @Override
  public void onBannerLoaded(MoPubView moPubView) {
    AdLog.log(AdLog.TAG_DEBUG,"MOPUB_BANNER_AD request success ");
    AdLog.log(AdLog.TAG_DEBUG, adapter.adNode.slot_name + "_MOPUB_BANNER_FILLED    Ad id:"
            + adapter.adNode.slot_id + " sessionID:" + adapter.sessionId);
    AdLog.log(AdLog.TAG_EVENT, adapter.adNode.slot_name+"_MOPUB_BANNER_FILLED    Ad id:"
      + adapter.adNode.slot_id+" sessionID:"+adapter.sessionId);
    AdEventTracker.getInstance(adapter.context).trackEvent(adapter.adNode.slot_name+"_MOPUB_BANNER_FILLED","    Ad id:"
      + adapter.adNode.slot_id+" sessionID:"+adapter.sessionId);
    // The adapter is handed to onView before the SHOW event is tracked, so a show is recorded as
    // soon as the banner is filled.
    adapter.adListener.onView(adapter);
    AdEventTracker.getInstance(adapter.context).trackEvent(adapter.adNode.slot_name+"_MOPUB_BANNER_SHOW","    Ad id:"
      + adapter.adNode.slot_id+" sessionID:"+adapter.sessionId);
    AdLog.log(AdLog.TAG_EVENT,adapter.adNode.slot_name+"_MOPUB_BANNER_SHOW    Ad id:"
      + adapter.adNode.slot_id+" sessionID:"+adapter.sessionId);
  }
}
