/*
 * Each loadAd call starts a fresh session id and branches on the config's type. Banners build a
 * MoPubView watched by MopubBannerListener; natives send a MoPubNative request handled by
 * MopubNativeLoadListener with the call's index; any other type is reported at once as a failed
 * slot. The adapter keeps the last config, session id, banner view and native wrapper, which its
 * getters return, so each loadAd replaces what the earlier calls left.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import cn.ads.demo.myadlibrary.internal.ad.bean.AdNode;

import com.mopub.mobileads.MoPubView;
import com.mopub.nativeads.MoPubNative;

import java.util.UUID;

/**
 * Loads one MoPub ad per loadAd call, chosen by flow.type: "banner" (a MoPubView, delivered as this
 * adapter's view) or "native" (MoPubNative, delivered as its MopubNativeAdWrapper). Its listeners
 * report to adListener.
 */
public class MopubAdAdapter extends AbstractAdLoader {
    AdNode adNode;
    AdSlotConfig slotConfig;
    /**
     * A random UUID chosen on each loadAd and written into that load's request events.
     */
    String sessionId;
    /**
     * Null until it is set from outside this class; getAdInfo returns it as it is, and destroy
     * skips it while it is null.
     */
    MopubNativeAdWrapper nativeAdWrapper;
    /**
     * Stored by setOnAdClickListener for the banner side.
     */
    AdClickListener bannerClickListener;
    private MoPubView moPubView;

    public MopubAdAdapter(Context context, AdNode adNode) {
        super(context);
        this.adNode = adNode;
    }

    @Override
    public void loadAd(int index, AdSlotConfig flow) {
        this.slotConfig = flow;
        this.sessionId = UUID.randomUUID().toString();
        AdLog.log(AdLog.TAG_DEBUG, "flow.type:" + flow.type + "----flow.key:" + flow.key);
        if ("banner".equals(flow.type)) {
            AdLog.log(AdLog.TAG_EVENT, adNode.slot_name + "_MOPUB_BANNER_REQUEST    Ad id:" + adNode.slot_id + " sessionID:" + sessionId);
            AdEventTracker.getInstance(context).trackEvent(adNode.slot_name + "_MOPUB_BANNER_REQUEST", "    Ad id:" + adNode.slot_id + " sessionID:" + sessionId);
            // Each banner load builds a new MoPubView, and getView returns that view from then on.
            moPubView = new MoPubView(context);
            moPubView.setAdUnitId(flow.key);
            moPubView.setBannerAdListener(new MopubBannerListener(this));
            moPubView.loadAd();
        } else if ("native".equals(flow.type)) {
            AdLog.log(AdLog.TAG_EVENT, adNode.slot_name + "_MOPUB_NATIVE_REQUEST    Ad id:" + adNode.slot_id + "  SesseionId:" + sessionId);
            AdEventTracker.getInstance(context).trackEvent(adNode.slot_name + "_MOPUB_NATIVE_REQUEST", "    Ad id:" + adNode.slot_id + "  SesseionId:" + sessionId);
            // The index goes to the load listener along with this adapter; no reference to the
            // MoPubNative is kept here.
            new MoPubNative(context, flow.key, new MopubNativeLoadListener(this, index)).makeRequest();
        } else {
            // "banner".equals and "native".equals keep a null type from throwing, so a null or
            // unknown type ends here with a reason naming it; type video gives "no mopub type
            // video".
            adListener.onSlot(new AdSlot(adNode.slot_id, "no mopub type " + flow.type));
        }
    }

    @Override
    public View getView() {
        // Null until a banner load has run; after that it stays the last banner, even across
        // native loads.
        return moPubView;
    }

    @Override
    public AdContent getAdInfo() {
        return nativeAdWrapper;
    }

    @Override
    public void setOnAdClickListener(AdClickListener clickListener) {
        this.bannerClickListener = clickListener;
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
        return slotConfig;
    }

    @Override
    public int getAdType() {
        return 5;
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
        // Releases only the native wrapper; the MoPubView is not touched, and with no wrapper set
        // this does nothing.
        if (nativeAdWrapper != null) {
            nativeAdWrapper.destroy();
        }
    }
}
