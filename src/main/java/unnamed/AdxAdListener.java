package unnamed;

import android.content.Context;

import java.util.HashMap;

/**
 * Relays one slot's callbacks to the wrapper's listeners and controller. The config type,
 * "fullscreen" or "banner", picks the reporting path. Any other type gets no report.
 */
class AdxAdListener extends InterstitialAdListenerBase {
    final AdWrapper adWrapper;
    final AdSlotConfig adConfig;

    AdxAdListener(AdWrapper adWrapper, AdSlotConfig adConfig) {
        this.adWrapper = adWrapper;
        this.adConfig = adConfig;
    }

    @Override
    public void onAdFailedToLoad(int i) {
        super.onAdFailedToLoad(i);
        HashMap<String, String> map = new HashMap<>();
        // An interstitial failure is reported only when a response exists, because its request id
        // is sent as the session ID.
        if (adWrapper.response != null && adConfig.type.equals("fullscreen")) {
            map.put("ADX_INTERSTITIAL_FAIL", String.valueOf(i));
            EventTracker2.getInstance(adWrapper.context).trackEvent(adWrapper.adNode.slot_name + "_ADX_INTERSTITIAL_FAIL", "", "    Ad id:" + adWrapper.adNode.slot_id + " sessionID:" + adWrapper.response.getRequestId(), null, map);
            AdLog.e(AdLog.TAG_EVENT, adWrapper.adNode.slot_name + "_" + "ADX_INTERSTITIAL_FAIL" + "    Ad id:" + adWrapper.adNode.slot_id + " sessionID:" + adWrapper.response.getRequestId());
        } else if (adConfig.type.equals("banner") && adWrapper.bannerAd != null) {
            map.put("ADX_BANNER_FAIL", String.valueOf(i));
            EventTracker2.getInstance(adWrapper.context).trackEvent(adWrapper.adNode.slot_name + "_ADX_BANNER_FAIL", "", "    Ad id:" + adWrapper.adNode.slot_id + " sessionID:" + adWrapper.bannerSessionId, null, map);
            AdLog.e(AdLog.TAG_EVENT, adWrapper.adNode.slot_name + "_" + "ADX_BANNER_FAIL" + "    Ad id:" + adWrapper.adNode.slot_id + " sessionID:" + adWrapper.bannerSessionId);
        }
        // With no controller set, a failure is only reported and logged.
        if (adWrapper.controller == null) {
            return;
        }
        // The controller gets the failed slot id in url and the error name in title.
        AdSlot adslot = new AdSlot();
        adslot.url = adWrapper.adNode.slot_id;
        // Only codes 0 to 3 get a name. Any other code leaves title as AdSlot sets it.
        switch (i) {
            case 0:
                adslot.title = "OTHER";
                break;
            case 1:
                adslot.title = "INVALID_REQUEST";
                break;
            case 2:
                adslot.title = "NETWORK_FAILD";
                break;
            case 3:
                adslot.title = "NO_FILL";
                break;
        }
        adWrapper.controller.onSlot(adslot);
    }

    @Override
    public void onAdLoaded() {
        super.onAdLoaded();
        // A fullscreen fill passes the response to the controller. A banner fill is reported
        // first, then the whole wrapper is passed. With no controller set, a fill is only reported.
        if (adConfig.type.equals("fullscreen")) {
            if (adWrapper.controller != null) {
                adWrapper.controller.onInterstitial(adWrapper.response);
            }
        } else if (adConfig.type.equals("banner")) {
            EventTracker2.getInstance(adWrapper.context).trackEvent(adWrapper.adNode.slot_name + "_ADX_BANNER_FILLED", "    Ad id:" + adWrapper.adNode.slot_id + " sessionID:" + adWrapper.bannerSessionId);
            AdLog.d(AdLog.TAG_EVENT, adWrapper.adNode.slot_name + "_" + "ADX_BANNER_FILLED" + "    Ad id:" + adWrapper.adNode.slot_id + " sessionID:" + adWrapper.bannerSessionId);
            if (adWrapper.controller != null) {
                adWrapper.controller.onView(adWrapper);
            }
        }
    }

    @Override
    public void onAdClosed() {
        // A close is forwarded only when a close listener is set.
        if (adWrapper.closeListener != null) {
            adWrapper.closeListener.onTriggered();
            AdLog.e(AdLog.TAG_AD, "addAd" + "------" + "onAdClosed" + "    Ad id:" + adWrapper.adNode.slot_id + " Ad name:" + adWrapper.adNode.slot_name);
        }
    }

    @Override
    public void onAdLeftApplication() {
        // Leaving the app also fires the close listener, before the click is reported.
        if (adWrapper.closeListener != null) {
            adWrapper.closeListener.onTriggered();
            AdLog.e(AdLog.TAG_AD, "addAd" + "------" + "onAdLeftApplication" + "    Ad id:" + adWrapper.adNode.slot_id + " Ad name:" + adWrapper.adNode.slot_name);
        }
        if (adWrapper.response != null && adConfig.type.equals("fullscreen")) {
            EventTracker2.getInstance((Context) null).trackEvent(adWrapper.adNode.slot_name + "_ADX_INTERSTITIAL_CLICK", "  Ad id:" + adWrapper.adNode.slot_id + " sessionID:" + adWrapper.response.getRequestId());
        } else if (adConfig.type.equals("banner")) {
            // A banner click is reported only while a banner ad exists.
            if (adWrapper.bannerAd == null) {
                return;
            }
            EventTracker2.getInstance(adWrapper.context).trackEvent(adWrapper.adNode.slot_name + "_ADX_BANNER_CLICK", "    Ad id:" + adWrapper.adNode.slot_id + " sessionID:" + adWrapper.bannerSessionId);
        }
    }

    @Override
    public void onAdOpened() {
        if (adWrapper.openListener != null) {
            AdLog.e(AdLog.TAG_AD, "addAd" + "------" + "onAdOpened" + "    Ad id:" + adWrapper.adNode.slot_id + " Ad name:" + adWrapper.adNode.slot_name);
            adWrapper.openListener.onTriggered();
        }
        // A banner's show is reported only while a banner ad exists, as its click and failure are.
        if (adWrapper.bannerAd == null && adConfig.type.equals("banner")) {
            return;
        }
        if (adWrapper.response != null && adConfig.type.equals("fullscreen")) {
            EventTracker2.getInstance((Context) null).trackEvent(adWrapper.adNode.slot_name + "_" + "ADX_INTERSTITIAL_SHOW", "  Ad id:" + adWrapper.adNode.slot_id + " sessionID:" + adWrapper.response.getRequestId());
            AdLog.d(AdLog.TAG_EVENT, adWrapper.adNode.slot_name + "_" + "ADX_INTERSTITIAL_SHOW" + "  Ad id:" + adWrapper.adNode.slot_id + " sessionID:" + adWrapper.response.getRequestId());
        } else if (adConfig.type.equals("banner")) {
            EventTracker2.getInstance((Context) null).trackEvent(adWrapper.adNode.slot_name + "_" + "ADX_BANNER_SHOW", "  Ad id:" + adWrapper.adNode.slot_id + " sessionID:" + adWrapper.bannerSessionId);
            AdLog.d(AdLog.TAG_EVENT, adWrapper.adNode.slot_name + "_" + "ADX_BANNER_SHOW" + "  Ad id:" + adWrapper.adNode.slot_id + " sessionID:" + adWrapper.bannerSessionId);
        }
    }
}
