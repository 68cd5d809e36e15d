/*
 * Handles the ad-exchange counterpart of the AdMob banner and interstitial callbacks, sending
 * events named ADX_ rather than ADMOB_. All state comes from the shared AdWrapper: ad node,
 * response, banner ad, banner session id, listeners and controller. Unlike AdmobAdListener it
 * keeps no per-session record, so each banner failure, fill, click and show is tracked every time
 * it arrives. An interstitial fill is not tracked, only handed on to the controller.
 */
package unnamed;

import java.util.HashMap;

/**
 * Relays one slot's callbacks to the adapter's listeners and controller. The config type,
 * "fullscreen" or "banner", picks the reporting path. Any other type gets no report.
 */
class AdxAdListener extends InterstitialAdListenerBase {
    final AdWrapper adapter;
    /**
     * Its type must be non-null, as every handler calls equals on it.
     */
    final AdSlotConfig adConfig;

    AdxAdListener(AdWrapper adapter, AdSlotConfig adConfig) {
        this.adapter = adapter;
        this.adConfig = adConfig;
    }

    @Override
    public void onAdFailedToLoad(int errorCode) {
        super.onAdFailedToLoad(errorCode);
        HashMap<String, String> map = new HashMap<>();
        // An interstitial failure is reported only when a response exists, because its request id
        // is sent as the session ID.
        if (adapter.response != null && adConfig.type.equals("fullscreen")) {
            map.put("ADX_INTERSTITIAL_FAIL", String.valueOf(errorCode));
            AdEventTracker.getInstance(adapter.context).trackEvent(adapter.adNode.slot_name + "_ADX_INTERSTITIAL_FAIL", "", "    Ad id:" + adapter.adNode.slot_id + " sessionID:" + adapter.response.getRequestId(), null, map);
            AdLog.e(AdLog.TAG_EVENT, adapter.adNode.slot_name + "_" + "ADX_INTERSTITIAL_FAIL" + "    Ad id:" + adapter.adNode.slot_id + " sessionID:" + adapter.response.getRequestId());
        } else if (adConfig.type.equals("banner") && adapter.bannerAd != null) {
            map.put("ADX_BANNER_FAIL", String.valueOf(errorCode));
            AdEventTracker.getInstance(adapter.context).trackEvent(adapter.adNode.slot_name + "_ADX_BANNER_FAIL", "", "    Ad id:" + adapter.adNode.slot_id + " sessionID:" + adapter.bannerSessionId, null, map);
            AdLog.e(AdLog.TAG_EVENT, adapter.adNode.slot_name + "_" + "ADX_BANNER_FAIL" + "    Ad id:" + adapter.adNode.slot_id + " sessionID:" + adapter.bannerSessionId);
        }
        // Tracking comes first, so a missing controller skips only the slot report.
        if (adapter.controller == null) {
            return;
        }
        AdSlot adslot = new AdSlot();
        adslot.url = adapter.adNode.slot_id;
        // Example: code 3 gives title NO_FILL with the slot id as url; a code outside 0 to 3 sends
        // the slot with title left unset.
        switch (errorCode) {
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
        adapter.controller.onSlot(adslot);
    }

    @Override
    public void onAdLoaded() {
        super.onAdLoaded();
        // A fullscreen fill passes the response to the controller. A banner fill is reported
        // first, then the whole adapter is passed. With no controller set, a fill is only reported.
        if (adConfig.type.equals("fullscreen")) {
            if (adapter.controller != null) {
                adapter.controller.onInterstitial(adapter.response);
            }
        } else if (adConfig.type.equals("banner")) {
            // Sent on each banner fill, with no check against earlier fills of the same session.
            AdEventTracker.getInstance(adapter.context).trackEvent(adapter.adNode.slot_name + "_ADX_BANNER_FILLED", "    Ad id:" + adapter.adNode.slot_id + " sessionID:" + adapter.bannerSessionId);
            AdLog.d(AdLog.TAG_EVENT, adapter.adNode.slot_name + "_" + "ADX_BANNER_FILLED" + "    Ad id:" + adapter.adNode.slot_id + " sessionID:" + adapter.bannerSessionId);
            if (adapter.controller != null) {
                adapter.controller.onView(adapter);
            }
        }
    }

    @Override
    public void onAdClosed() {
        // A close tracks no event; it only fires the close listener and logs.
        if (adapter.closeListener != null) {
            adapter.closeListener.onTriggered();
            AdLog.e(AdLog.TAG_AD, "addAd" + "------" + "onAdClosed" + "    Ad id:" + adapter.adNode.slot_id + " Ad name:" + adapter.adNode.slot_name);
        }
    }

    @Override
    public void onAdLeftApplication() {
        // Leaving the app fires the close listener too, ahead of the click event.
        if (adapter.closeListener != null) {
            adapter.closeListener.onTriggered();
            AdLog.e(AdLog.TAG_AD, "addAd" + "------" + "onAdLeftApplication" + "    Ad id:" + adapter.adNode.slot_id + " Ad name:" + adapter.adNode.slot_name);
        }
        // An interstitial click needs a response for its session tag; without one, a fullscreen
        // config sends nothing.
        if (adapter.response != null && adConfig.type.equals("fullscreen")) {
            AdEventTracker.getInstance(null).trackEvent(adapter.adNode.slot_name + "_ADX_INTERSTITIAL_CLICK", "  Ad id:" + adapter.adNode.slot_id + " sessionID:" + adapter.response.getRequestId());
        } else if (adConfig.type.equals("banner")) {
            if (adapter.bannerAd == null) {
                return;
            }
            AdEventTracker.getInstance(adapter.context).trackEvent(adapter.adNode.slot_name + "_ADX_BANNER_CLICK", "    Ad id:" + adapter.adNode.slot_id + " sessionID:" + adapter.bannerSessionId);
        }
    }

    @Override
    public void onAdOpened() {
        // The open listener fires before any guard, so it runs for every type.
        if (adapter.openListener != null) {
            AdLog.e(AdLog.TAG_AD, "addAd" + "------" + "onAdOpened" + "    Ad id:" + adapter.adNode.slot_id + " Ad name:" + adapter.adNode.slot_name);
            adapter.openListener.onTriggered();
        }
        // A banner's show is reported only while a banner ad exists, as its click and failure are.
        if (adapter.bannerAd == null && adConfig.type.equals("banner")) {
            return;
        }
        // Past the guard above, a banner config always has a banner ad here, and a fullscreen
        // config with no response tracks no show.
        if (adapter.response != null && adConfig.type.equals("fullscreen")) {
            AdEventTracker.getInstance(null).trackEvent(adapter.adNode.slot_name + "_" + "ADX_INTERSTITIAL_SHOW", "  Ad id:" + adapter.adNode.slot_id + " sessionID:" + adapter.response.getRequestId());
            AdLog.d(AdLog.TAG_EVENT, adapter.adNode.slot_name + "_" + "ADX_INTERSTITIAL_SHOW" + "  Ad id:" + adapter.adNode.slot_id + " sessionID:" + adapter.response.getRequestId());
        } else if (adConfig.type.equals("banner")) {
            AdEventTracker.getInstance(null).trackEvent(adapter.adNode.slot_name + "_" + "ADX_BANNER_SHOW", "  Ad id:" + adapter.adNode.slot_id + " sessionID:" + adapter.bannerSessionId);
            AdLog.d(AdLog.TAG_EVENT, adapter.adNode.slot_name + "_" + "ADX_BANNER_SHOW" + "  Ad id:" + adapter.adNode.slot_id + " sessionID:" + adapter.bannerSessionId);
        }
    }
}
