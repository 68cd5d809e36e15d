package unnamed;

import android.content.Context;

import java.util.HashMap;

//获取广告状态(插屏和banner)
class AdmobAdListener extends InterstitialAdListenerBase {
    /**
     * The wrapper supplies the node, context, listeners, controller and the per-session banner
     * map. The config type, "fullscreen" or "banner", picks the reporting path.
     */
    final AdmobAdWrapper adWrapper;
    final AdSlotConfig adConfig;

    AdmobAdListener(AdmobAdWrapper adWrapper, AdSlotConfig adConfig) {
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
            map.put("ADMOB_INTERSTITIAL_FAIL", String.valueOf(i));
            EventTracker2.getInstance(adWrapper.context).trackEvent(adWrapper.adNode.slot_name + "_ADMOB_INTERSTITIAL_FAIL", "", "    Ad id:" + adWrapper.adNode.slot_id + " sessionID:" + adWrapper.response.getRequestId(), null, map);
            AdLog.e(AdLog.TAG_EVENT, adWrapper.adNode.slot_name + "_ADMOB_INTERSTITIAL_FAIL" + "    Ad id:" + adWrapper.adNode.slot_id + " sessionID:" + adWrapper.response.getRequestId());
        } else if (adConfig.type.equals("banner") && adWrapper.bannerAd != null) {
            map.put("ADMOB_BANNER_FAIL", String.valueOf(i));
            // banner events are reported only once per session
            if (adWrapper.shownBanners.get(adWrapper.bannerSessionId) == null) {
                EventTracker2.getInstance(adWrapper.context).trackEvent(adWrapper.adNode.slot_name + "_ADMOB_BANNER_FAIL", "", "    Ad id:" + adWrapper.adNode.slot_id + " sessionID:" + adWrapper.bannerSessionId, null, map);
                AdLog.e(AdLog.TAG_EVENT, adWrapper.adNode.slot_name + "_ADMOB_BANNER_FAIL" + "    Ad id:" + adWrapper.adNode.slot_id + " sessionID:" + adWrapper.bannerSessionId);
            }
            // The session is marked even when the report was skipped. After a failure, a later
            // fill in the same session reports neither FILLED nor SHOW, because onAdLoaded checks
            // the same map.
            adWrapper.shownBanners.put(adWrapper.bannerSessionId, adWrapper.bannerSessionId);
        }
        // With no controller set, a failure is only reported.
        if (adWrapper.controller == null) {
            return;
        }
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
        if (adConfig.type.equals("fullscreen")) {
            EventTracker2.getInstance(adWrapper.context).trackEvent(adWrapper.adNode.slot_name + "_ADMOB_INTERSTITIAL_FILLED", "    Ad id:" + adWrapper.adNode.slot_id + " Ad name:" + adWrapper.adNode.slot_name + " sessionID:" + adWrapper.response.getRequestId());
            AdLog.d(AdLog.TAG_EVENT, adWrapper.adNode.slot_name + "_ADMOB_INTERSTITIAL_FILLED" + "    Ad id:" + adWrapper.adNode.slot_id + " Ad name:" + adWrapper.adNode.slot_name + " sessionID:" + adWrapper.response.getRequestId());
            // With no controller set, a fill is only reported, as a failure is.
            if (adWrapper.controller != null) {
                adWrapper.controller.onInterstitial(adWrapper.response);
            }
        } else if (adConfig.type.equals("banner")) {
            // FILLED and SHOW both check the map before the put below. The first fill of a session
            // reports both, and later fills report neither.
            if (adWrapper.shownBanners.get(adWrapper.bannerSessionId) == null) {
                EventTracker2.getInstance(adWrapper.context).trackEvent(adWrapper.adNode.slot_name + "_ADMOB_BANNER_FILLED", "    Ad id:" + adWrapper.adNode.slot_id + " sessionID:" + adWrapper.bannerSessionId);
                AdLog.d(AdLog.TAG_EVENT, adWrapper.adNode.slot_name + "_" + "ADMOB_BANNER_FILLED" + "    Ad id:" + adWrapper.adNode.slot_id + " sessionID:" + adWrapper.bannerSessionId);
            }
            // The controller, where set, gets the wrapper on every fill, whether or not the session
            // was already reported.
            if (adWrapper.controller != null) {
                adWrapper.controller.onView(adWrapper);
            }
            if (adWrapper.shownBanners.get(adWrapper.bannerSessionId) == null) {
                EventTracker2.getInstance(adWrapper.context).trackEvent(adWrapper.adNode.slot_name + "_ADMOB_BANNER_SHOW", "  Ad id:" + adWrapper.adNode.slot_id + " sessionID:" + adWrapper.bannerSessionId);
                AdLog.d(AdLog.TAG_EVENT, adWrapper.adNode.slot_name + "_" + "ADMOB_BANNER_SHOW" + "  Ad id:" + adWrapper.adNode.slot_id + " sessionID:" + adWrapper.bannerSessionId);
            }
            // Only the key's presence matters; the stored value is never read. This put must stay
            // after both checks, or SHOW would never be reported.
            adWrapper.shownBanners.put(adWrapper.bannerSessionId, adWrapper.bannerSessionId);
        }
    }

    @Override
    public void onAdClosed() {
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
            AdLog.d(AdLog.TAG_EVENT, adWrapper.adNode.slot_name + "_" + "ADMOB_INTERSTITIAL_CLICK" + "  Ad id:" + adWrapper.adNode.slot_id + " sessionID:" + adWrapper.response.getRequestId());
            EventTracker2.getInstance((Context) null).trackEvent(adWrapper.adNode.slot_name + "_ADMOB_INTERSTITIAL_CLICK", "  Ad id:" + adWrapper.adNode.slot_id + " sessionID:" + adWrapper.response.getRequestId());
        } else if (adConfig.type.equals("banner")) {
            // A banner click is reported only while a banner ad exists.
            if (adWrapper.bannerAd == null) {
                return;
            }
            AdLog.d(AdLog.TAG_EVENT, adWrapper.adNode.slot_name + "_" + "ADMOB_BANNER_CLICK" + "    Ad id:" + adWrapper.adNode.slot_id + " sessionID:" + adWrapper.bannerSessionId);
            EventTracker2.getInstance(adWrapper.context).trackEvent(adWrapper.adNode.slot_name + "_ADMOB_BANNER_CLICK", "    Ad id:" + adWrapper.adNode.slot_id + " sessionID:" + adWrapper.bannerSessionId);
        }
    }

    @Override
    public void onAdOpened() {
        if (adWrapper.openListener != null) {
            AdLog.e(AdLog.TAG_AD, "addAd" + "------" + "onAdOpened" + "    Ad id:" + adWrapper.adNode.slot_id + " Ad name:" + adWrapper.adNode.slot_name);
            adWrapper.openListener.onTriggered();
        }
        // Whenever a banner ad exists, show events stop here. Banner SHOW is otherwise reported
        // from onAdLoaded.
        if (adWrapper.bannerAd != null) {
            return;
        }
        if (adWrapper.response != null && adConfig.type.equals("fullscreen")) {
            EventTracker2.getInstance((Context) null).trackEvent(adWrapper.adNode.slot_name + "_" + "ADMOB_INTERSTITIAL_SHOW", "  Ad id:" + adWrapper.adNode.slot_id + " sessionID:" + adWrapper.response.getRequestId());
            AdLog.d(AdLog.TAG_EVENT, adWrapper.adNode.slot_name + "_" + "ADMOB_INTERSTITIAL_SHOW" + "  Ad id:" + adWrapper.adNode.slot_id + " sessionID:" + adWrapper.response.getRequestId());
        } else if (adConfig.type.equals("banner")) {
            EventTracker2.getInstance((Context) null).trackEvent(adWrapper.adNode.slot_name + "_" + "ADMOB_BANNER_SHOW", "  Ad id:" + adWrapper.adNode.slot_id + " sessionID:" + adWrapper.bannerSessionId);
            AdLog.d(AdLog.TAG_EVENT, adWrapper.adNode.slot_name + "_" + "ADMOB_BANNER_SHOW" + "  Ad id:" + adWrapper.adNode.slot_id + " sessionID:" + adWrapper.bannerSessionId);
        }
    }
}
