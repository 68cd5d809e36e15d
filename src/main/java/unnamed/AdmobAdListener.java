/*
 * Turns one AdMob slot's load, fail, open, close and leave callbacks into tracked events, log
 * lines and controller calls. Every handler reads its state from the shared adapter: the ad node
 * for names and ids, the response or banner session id for the session tag, and the shownBanners
 * map that records sessions already reported. Banner failure and fill events check that map first
 * and then mark the session, so repeat callbacks for one session are not reported again. Close and
 * leave both fire the close listener, while open fires the open listener.
 */
package unnamed;

import java.util.HashMap;

//获取广告状态(插屏和banner)
class AdmobAdListener extends InterstitialAdListenerBase {
    /**
     * The adapter supplies the node, context, listeners, controller and the per-session banner
     * map. The config type, "fullscreen" or "banner", picks the reporting path.
     */
    final AdmobAdWrapper adapter;
    /**
     * Read on every callback, so its type must be non-null, since each handler calls equals on it.
     */
    final AdSlotConfig adConfig;

    AdmobAdListener(AdmobAdWrapper adapter, AdSlotConfig adConfig) {
        this.adapter = adapter;
        this.adConfig = adConfig;
    }

    @Override
    public void onAdFailedToLoad(int errorCode) {
        super.onAdFailedToLoad(errorCode);
        // Carries the error code under the event's own key as extra data for the tracker; it is
        // built even when no event is sent.
        HashMap<String, String> map = new HashMap<>();
        // An interstitial failure is reported only when a response exists, because its request id
        // is sent as the session ID.
        if (adapter.response != null && adConfig.type.equals("fullscreen")) {
            map.put("ADMOB_INTERSTITIAL_FAIL", String.valueOf(errorCode));
            AdEventTracker.getInstance(adapter.context).trackEvent(adapter.adNode.slot_name + "_ADMOB_INTERSTITIAL_FAIL", "", "    Ad id:" + adapter.adNode.slot_id + " sessionID:" + adapter.response.getRequestId(), null, map);
            AdLog.e(AdLog.TAG_EVENT, adapter.adNode.slot_name + "_ADMOB_INTERSTITIAL_FAIL" + "    Ad id:" + adapter.adNode.slot_id + " sessionID:" + adapter.response.getRequestId());
        } else if (adConfig.type.equals("banner") && adapter.bannerAd != null) {
            map.put("ADMOB_BANNER_FAIL", String.valueOf(errorCode));
            // banner events are reported only once per session
            if (adapter.shownBanners.get(adapter.bannerSessionId) == null) {
                AdEventTracker.getInstance(adapter.context).trackEvent(adapter.adNode.slot_name + "_ADMOB_BANNER_FAIL", "", "    Ad id:" + adapter.adNode.slot_id + " sessionID:" + adapter.bannerSessionId, null, map);
                AdLog.e(AdLog.TAG_EVENT, adapter.adNode.slot_name + "_ADMOB_BANNER_FAIL" + "    Ad id:" + adapter.adNode.slot_id + " sessionID:" + adapter.bannerSessionId);
            }
            // The session is marked even when it is already present, with its id as both key and
            // value, so a later fill for the same session sends no FILLED or SHOW event.
            adapter.shownBanners.put(adapter.bannerSessionId, adapter.bannerSessionId);
        }
        // Events are tracked before this check, so a missing controller only skips the slot
        // report.
        if (adapter.controller == null) {
            return;
        }
        // The slot carries the slot id in url and the error name in title; a code outside 0 to 3,
        // such as 5, reaches onSlot with title left as AdSlot constructs it.
        AdSlot adslot = new AdSlot();
        adslot.url = adapter.adNode.slot_id;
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
        if (adConfig.type.equals("fullscreen")) {
            // A fullscreen fill expects adapter.response to be set, since its request id tags both
            // the event and the log line.
            AdEventTracker.getInstance(adapter.context).trackEvent(adapter.adNode.slot_name + "_ADMOB_INTERSTITIAL_FILLED", "    Ad id:" + adapter.adNode.slot_id + " Ad name:" + adapter.adNode.slot_name + " sessionID:" + adapter.response.getRequestId());
            AdLog.d(AdLog.TAG_EVENT, adapter.adNode.slot_name + "_ADMOB_INTERSTITIAL_FILLED" + "    Ad id:" + adapter.adNode.slot_id + " Ad name:" + adapter.adNode.slot_name + " sessionID:" + adapter.response.getRequestId());
            // With no controller set, a fill is only reported, as a failure is.
            if (adapter.controller != null) {
                adapter.controller.onInterstitial(adapter.response);
            }
        } else if (adConfig.type.equals("banner")) {
            // Checked before onView, so the FILLED event goes out only for a session not yet in
            // the map.
            if (adapter.shownBanners.get(adapter.bannerSessionId) == null) {
                AdEventTracker.getInstance(adapter.context).trackEvent(adapter.adNode.slot_name + "_ADMOB_BANNER_FILLED", "    Ad id:" + adapter.adNode.slot_id + " sessionID:" + adapter.bannerSessionId);
                AdLog.d(AdLog.TAG_EVENT, adapter.adNode.slot_name + "_" + "ADMOB_BANNER_FILLED" + "    Ad id:" + adapter.adNode.slot_id + " sessionID:" + adapter.bannerSessionId);
            }
            // The controller, where set, gets the adapter on every fill, whether or not the session
            // was already reported.
            if (adapter.controller != null) {
                adapter.controller.onView(adapter);
            }
            // Checked again after onView: the first fill for session S sends FILLED and SHOW, then
            // the put below marks S, so a second fill for S sends neither.
            if (adapter.shownBanners.get(adapter.bannerSessionId) == null) {
                AdEventTracker.getInstance(adapter.context).trackEvent(adapter.adNode.slot_name + "_ADMOB_BANNER_SHOW", "  Ad id:" + adapter.adNode.slot_id + " sessionID:" + adapter.bannerSessionId);
                AdLog.d(AdLog.TAG_EVENT, adapter.adNode.slot_name + "_" + "ADMOB_BANNER_SHOW" + "  Ad id:" + adapter.adNode.slot_id + " sessionID:" + adapter.bannerSessionId);
            }
            adapter.shownBanners.put(adapter.bannerSessionId, adapter.bannerSessionId);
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
        // Leaving the app also counts as a close for the close listener, which fires before the
        // click is tracked.
        if (adapter.closeListener != null) {
            adapter.closeListener.onTriggered();
            AdLog.e(AdLog.TAG_AD, "addAd" + "------" + "onAdLeftApplication" + "    Ad id:" + adapter.adNode.slot_id + " Ad name:" + adapter.adNode.slot_name);
        }
        if (adapter.response != null && adConfig.type.equals("fullscreen")) {
            AdLog.d(AdLog.TAG_EVENT, adapter.adNode.slot_name + "_" + "ADMOB_INTERSTITIAL_CLICK" + "  Ad id:" + adapter.adNode.slot_id + " sessionID:" + adapter.response.getRequestId());
            AdEventTracker.getInstance(null).trackEvent(adapter.adNode.slot_name + "_ADMOB_INTERSTITIAL_CLICK", "  Ad id:" + adapter.adNode.slot_id + " sessionID:" + adapter.response.getRequestId());
        } else if (adConfig.type.equals("banner")) {
            // A banner click is tracked only while a banner ad exists.
            if (adapter.bannerAd == null) {
                return;
            }
            AdLog.d(AdLog.TAG_EVENT, adapter.adNode.slot_name + "_" + "ADMOB_BANNER_CLICK" + "    Ad id:" + adapter.adNode.slot_id + " sessionID:" + adapter.bannerSessionId);
            AdEventTracker.getInstance(adapter.context).trackEvent(adapter.adNode.slot_name + "_ADMOB_BANNER_CLICK", "    Ad id:" + adapter.adNode.slot_id + " sessionID:" + adapter.bannerSessionId);
        }
    }

    @Override
    public void onAdOpened() {
        if (adapter.openListener != null) {
            AdLog.e(AdLog.TAG_AD, "addAd" + "------" + "onAdOpened" + "    Ad id:" + adapter.adNode.slot_id + " Ad name:" + adapter.adNode.slot_name);
            adapter.openListener.onTriggered();
        }
        // Any existing banner ad ends the method here, so the banner branch below runs only for a
        // banner config with no banner ad; a banner with an ad has its SHOW sent from onAdLoaded
        // instead.
        if (adapter.bannerAd != null) {
            return;
        }
        if (adapter.response != null && adConfig.type.equals("fullscreen")) {
            AdEventTracker.getInstance(null).trackEvent(adapter.adNode.slot_name + "_" + "ADMOB_INTERSTITIAL_SHOW", "  Ad id:" + adapter.adNode.slot_id + " sessionID:" + adapter.response.getRequestId());
            AdLog.d(AdLog.TAG_EVENT, adapter.adNode.slot_name + "_" + "ADMOB_INTERSTITIAL_SHOW" + "  Ad id:" + adapter.adNode.slot_id + " sessionID:" + adapter.response.getRequestId());
        } else if (adConfig.type.equals("banner")) {
            // This show is neither checked against nor added to shownBanners.
            AdEventTracker.getInstance(null).trackEvent(adapter.adNode.slot_name + "_" + "ADMOB_BANNER_SHOW", "  Ad id:" + adapter.adNode.slot_id + " sessionID:" + adapter.bannerSessionId);
            AdLog.d(AdLog.TAG_EVENT, adapter.adNode.slot_name + "_" + "ADMOB_BANNER_SHOW" + "  Ad id:" + adapter.adNode.slot_id + " sessionID:" + adapter.bannerSessionId);
        }
    }
}
