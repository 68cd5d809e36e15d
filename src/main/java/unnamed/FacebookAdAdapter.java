/*
 * Each loadAd overwrites the adapter's shared fields (slot config, session ids, ad objects), so an
 * adapter tracks only its latest request. The listener classes receive the adapter itself and call
 * back into handleAds, handleError and reloadAd. The batch listener first sorts the manager's ads
 * into primaryAds or fallbackAds and then defers to FacebookNativeAdsListener. getAdInfo and
 * destroy both work on nativeAdData, which this class never assigns itself.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import cn.ads.demo.myadlibrary.internal.ad.bean.AdNode;

import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.NativeAd;
import com.facebook.ads.NativeAdsManager;
import com.facebook.ads.RewardedVideoAd;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

/**
 * Loads one Facebook ad per loadAd call, chosen by flow.type: "native" (a NativeAd), "nativeads"
 * (a batch of BATCH ads from a NativeAdsManager, one of which is handed on), "fullscreen" (an
 * InterstitialAd) or "rewardedvideo" (a RewardedVideoAd). Its listeners report to adListener; a
 * native ad is delivered as its NativeAdData, whose view the SDK watches for touches
 * (AdTouchListener), impressions and clicks (NativeListener).
 */
public class FacebookAdAdapter extends AbstractAdLoader {
    /**
     * This is the batch size requested; the manager may deliver fewer unique ads.
     */
    static final int BATCH = 3;
    /**
     * Supplies the slot name and id used in the logs and in the failure AdSlot.
     */
    AdNode adNode;
    /** The layer of the last loadAd. */
    AdSlotConfig slotConfig;
    /** The id of the last native request; sessionKey that of the last fullscreen one. */
    String sessionId;
    String sessionKey;
    NativeAd nativeAd;
    NativeAdData nativeAdData;
    InterstitialAd interstitialAd;
    RewardedVideoAd rewardedVideoAd;
    /** A batch's ads with a call to action, and the others (handed on only if none has one). */
    final List<NativeAd> primaryAds = new ArrayList<>();
    final List<NativeAd> fallbackAds = new ArrayList<>();
    /** Told when the interstitial is dismissed, if set. */
    DismissListener dismissListener;
    /**
     * Kept as a field so the anonymous listener can read the ads from it once they have loaded.
     */
    private NativeAdsManager nativeAdsManager;

    interface DismissListener {
        void onDismiss();
    }

    public FacebookAdAdapter(Context context, AdNode adNode) {
        super(context);
        this.adNode = adNode;
    }

    @Override
    public void loadAd(final int index, AdSlotConfig flow) {
        // Stored before the branching, so getPrivacyIcon returns this layer even when the type is
        // unknown.
        this.slotConfig = flow;
        AdLog.log(AdLog.DEBUG, "flow.type:" + flow.type + "----flow.key:" + flow.key);
        if ("native".equals(flow.type) || "nativeads".equals(flow.type)) {
            // Native and batch requests share this session id and the same request log and event.
            sessionId = UUID.randomUUID().toString();
            AdLog.log(AdLog.EVENT_TAG, adNode.slot_name + "_FB_NATIVE_REQUEST    Ad id:" + adNode.slot_id + "  SesseionId: " + sessionId);
            AdEventTracker.getInstance(context).trackEvent(adNode.slot_name + "_FB_NATIVE_REQUEST", "    Ad id:" + adNode.slot_id + "  SesseionId: " + sessionId);
            if ("native".equals(flow.type)) {
                nativeAd = new NativeAd(context, flow.key);
                // Both listeners get the adapter itself, through which they report results and
                // reach its fields.
                nativeAd.setAdListener(new NativeListener(this, index));
                nativeAd.setOnTouchListener(new AdTouchListener(this));
                nativeAd.loadAd();
            } else {
                // A new manager is created on every call and replaces any earlier one.
                nativeAdsManager = new NativeAdsManager(context, flow.key, BATCH);
                nativeAdsManager.setListener(new FacebookNativeAdsListener(this, index) {
                    @Override
                    public void onAdsLoaded() {
                        // The unique-ad count bounds the loop, and each nextNativeAd hands out the
                        // next ad; an empty call to action sends the ad to fallbackAds. For
                        // example, with 3 ads of which one lacks a call to action, primary gets 2
                        // and fallback gets 1.
                        for (int i = 0; i < nativeAdsManager.getUniqueNativeAdCount(); i++) {
                            NativeAd ad = nativeAdsManager.nextNativeAd();
                            (AdUtils.isEmpty(ad.getAdCallToAction()) ? fallbackAds : primaryAds).add(ad);
                        }
                        // Called after the sorting, so the parent listener sees both lists already
                        // filled.
                        super.onAdsLoaded();
                    }
                });
                nativeAdsManager.loadAds();
            }
        } else if ("fullscreen".equals(flow.type)) {
            // A fullscreen request gets its own id in sessionKey, leaving a native request's
            // sessionId untouched.
            sessionKey = UUID.randomUUID().toString();
            AdLog.log(AdLog.EVENT_TAG, adNode.slot_name + "_FACEBOOK_INTERSTITIAL_AD_REQUEST  Ad id:" + adNode.slot_id + "sessionId" + sessionKey);
            AdEventTracker.getInstance(context).trackEvent(adNode.slot_name + "_FACEBOOK_INTERSTITIAL_AD_REQUEST", "  Ad id:" + adNode.slot_id + "sessionId" + sessionKey);
            interstitialAd = new InterstitialAd(context, flow.key);
            interstitialAd.setAdListener(new InterstitialListener(this));
            interstitialAd.loadAd();
        } else if ("rewardedvideo".equals(flow.type)) {
            // Rewarded video logs and tracks no request event, unlike the other types.
            rewardedVideoAd = new RewardedVideoAd(context, flow.key);
            rewardedVideoAd.setAdListener(new RewardedVideoListener(this));
            rewardedVideoAd.loadAd();
        } else {
            // An unknown type fails the layer at once, without any network call.
            adListener.onSlot(new AdSlot(adNode.slot_id, "no facebook type " + flow.type));
        }
    }

    /** A batch loaded: the first ad of the list is the layer's native ad, as if it had loaded alone. */
    void handleAds(List<NativeAd> ads, int index) {
        // ads must not be empty, since get(0) throws otherwise; the chosen ad replaces any earlier
        // nativeAd.
        nativeAd = ads.get(0);
        NativeListener listener = new NativeListener(this, index);
        nativeAd.setAdListener(listener);
        nativeAd.setOnTouchListener(new AdTouchListener(this));
        // Calling onAdLoaded directly makes the batch path go through the same load handling as a
        // single native ad.
        listener.onAdLoaded(nativeAd);
    }

    /** A native or interstitial load failed: the layer fails with the network's message. */
    void handleError(AdError error) {
        // The failure goes to adListener as an AdSlot keyed by the node's slot id, in the same
        // form as the unknown-type failure.
        adListener.onSlot(new AdSlot(adNode.slot_id, error.getErrorMessage()));
    }

    /** On Wi-Fi (NativeListener) the loaded ad's media are fetched at once. */
    void reloadAd() {
        // Works on the current nativeAd, so it has to follow a load.
        nativeAd.downloadMedia();
    }

    @Override
    public AdContent getAdInfo() {
        return nativeAdData;
    }

    @Override
    public View getView() {
        return null;
    }

    @Override
    public void renderTo(ViewGroup viewGroup) {
    }

    @Override
    public String getTitle() {
        return null;
    }

    @Override
    public AdSlotConfig getPrivacyIcon() {
        // Returns the slot config stored by the last loadAd, or null before any call.
        return slotConfig;
    }

    @Override
    public int getAdType() {
        return 0;
    }

    @Override
    public void setOnAdClickListener(AdClickListener clickListener) {
    }

    @Override
    public void setOnCancelAdListener(AdCancelListener adCancelListener) {
    }

    @Override
    public void setOnAdTouchListener(View.OnTouchListener touchListener) {
    }

    @Override
    public void setOnPrivacyIconClickListener(View.OnClickListener privacyIconClickListener) {
    }

    @Override
    public void destroy() {
        // nativeAdData is null until a native ad has been delivered, hence the check.
        if (nativeAdData != null) {
            nativeAdData.destroy();
        }
    }
}
