/*
 * Loads banner, fullscreen or native ads through the Mineto SDK, choosing the branch in loadAd
 * from flow.type. Banner uses a BannerView with the listener that prepareBanner creates.
 * Fullscreen reuses a single InterstitialAd and wraps it in an InterstitialAdWrapper for callers.
 * Native creates a new NativeAd per request, tagged with a fresh session id. Each branch logs and
 * tracks a request event before the SDK result arrives through the listener objects built with
 * this adapter.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import cn.ads.demo.myadlibrary.internal.ad.bean.AdNode;

import com.mineto.banner.BannerAdListener;
import com.mineto.banner.BannerView;
import com.mineto.interstitial.InterstitialAd;
import com.mineto.nativead.NativeAd;

import java.util.UUID;

/**
 * Loader for the Mineto SDK. One instance serves banner, fullscreen or native, depending on
 * flow.type. Results are reported through the adListener set by setAdListener.
 */
public class MinetoAdAdapter extends AbstractAdLoader {
    AdClickListener clickListener;
    Context adContext;
    AdSlotConfig flow;
    MinetoNativeAdWrapper nativeAd;
    InterstitialAdWrapper interstitialAd;
    AdNode node;
    /**
     * Set only by native requests, so a banner request logs the value left by an earlier native
     * request, or null.
     */
    String sessionId;
    private BannerAdListener bannerListener;
    private BannerView bannerView;
    /**
     * Created on the first fullscreen request and reused afterwards, keeping the flow.key from
     * that first request.
     */
    private InterstitialAd interstitial;
    private AdCancelListener cancelListener;

    public MinetoAdAdapter(Context context, AdNode node) {
        super(context);
        this.adContext = context;
        this.node = node;
    }

    /**
     * Returns bannerView, which stays null until a banner load; the error is logged on every call,
     * whatever the result.
     */
    @Override
    public View getView() {
        AdLog.logError(AdLog.TAG, "platform MINETOAdManger back data is null");
        return this.bannerView;
    }

    @Override
    public void loadAd(int position, AdSlotConfig flow) {
        this.flow = flow;
        AdLog.logDebug(AdLog.TAG, "flow.type:" + flow.type + "----flow.key:" + flow.key);
        // Must run before the banner branch so that bannerListener exists when it is attached; for
        // other types bannerListener is left unchanged.
        prepareBanner(flow, position);
        if ("banner".equals(flow.type)) {
            AdLog.logDebug(AdLog.EVENT_TAG, this.node.slot_name + "_MINETO_BANNER_REQUEST    Ad id:" + this.node.slot_id + " sessionID: " + this.sessionId);
            AdEventTracker.getInstance(this.adContext).trackEvent(this.node.slot_name + "_MINETO_BANNER_REQUEST", "    Ad id:" + this.node.slot_id + " sessionID: " + this.sessionId);
            this.bannerView = new BannerView(this.adContext);
            this.bannerView.setPlacementId(flow.key);
            this.bannerView.loadAd();
            this.bannerView.setBannerAdListener(this.bannerListener);
        } else if ("fullscreen".equals(flow.type)) {
            if (this.interstitial == null) {
                this.interstitial = new InterstitialAd(this.adContext, flow.key);
            }
            // A new listener replaces the previous one on the reused interstitial at each load.
            this.interstitial.setInterstitialAdListener(new InterstitialListener(this));
            this.interstitial.loadAd();
            // A new wrapper is made on each fullscreen load; its request id is what the request
            // event logs as the session.
            this.interstitialAd = new InterstitialAdWrapper(this.adContext, this.interstitial, this.node);
            AdLog.logDebug(AdLog.EVENT_TAG, this.node.slot_name + "_MINETO_INTERSTITIAL_REQUEST    Ad id:" + this.node.slot_id + " sessionID: " + this.interstitialAd.getRequestId());
            AdEventTracker.getInstance(this.adContext).trackEvent(this.node.slot_name + "_MINETO_INTERSTITIAL_REQUEST", "    Ad id:" + this.node.slot_id + " sessionID: " + this.interstitialAd.getRequestId());
        } else if ("native".equals(flow.type)) {
            // A new UUID per native request links the log line and the tracked event of this
            // request.
            this.sessionId = UUID.randomUUID().toString();
            NativeAd ad = new NativeAd(this.adContext, flow.key);
            ad.setNativeAdListener(new NativeListener(this, position));
            AdEventTracker.getInstance(this.adContext).trackEvent(this.node.slot_name + "_MINETO_NATIVE_REQUEST", "    Ad id:" + this.node.slot_id + "  SesseionId: " + this.sessionId);
            AdLog.logDebug(AdLog.EVENT_TAG, this.node.slot_name + "_MINETO_NATIVE_REQUEST    Ad id:" + this.node.slot_id + "  SesseionId: " + this.sessionId);
            ad.loadAd();
        } else {
            // No SDK request is made here, so this branch reports nothing to the ad listener.
            AdLog.logDebug(AdLog.TAG, "no mineto_type");
        }
    }

    /**
     * No-op: the native, banner and interstitial paths do not draw into a container here.
     */
    @Override
    public void renderTo(ViewGroup container) {
    }

    public void prepareBanner(AdSlotConfig flow, int position) {
        if ("banner".equals(flow.type)) {
            this.bannerListener = new MinetoBannerListener(this);
        }
    }

    @Override
    public AdContent getAdInfo() {
        return this.nativeAd;
    }

    @Override
    public void destroy() {
        if (getAdInfo() != null) {
            getAdInfo().destroy();
        }
    }

    @Override
    public String getTitle() {
        return null;
    }

    /**
     * Returns the flow config last passed to loadAd, or null before any load.
     */
    @Override
    public AdSlotConfig getPrivacyIcon() {
        return this.flow;
    }

    @Override
    public int getAdType() {
        // The same value for every flow.type.
        return 14;
    }

    @Override
    public void setAdListener(AdController listener) {
        super.setAdListener(listener);
    }

    @Override
    public void setOnAdClickListener(AdClickListener listener) {
        this.clickListener = listener;
    }

    /**
     * Touch listeners are ignored by this adapter.
     */
    @Override
    public void setOnAdTouchListener(View.OnTouchListener listener) {
    }

    @Override
    public void setOnCancelAdListener(AdCancelListener listener) {
        this.cancelListener = listener;
    }

    /**
     * Privacy-icon click listeners are ignored by this adapter.
     */
    @Override
    public void setOnPrivacyIconClickListener(View.OnClickListener listener) {
    }
}
