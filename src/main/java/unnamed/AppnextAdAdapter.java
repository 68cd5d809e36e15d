/*
 * Loads one Appnext ad for an ad slot, picking banner, fullscreen interstitial, native or rewarded
 * video from the type string of the AdSlotConfig given to loadAd. Each branch builds the SDK
 * object, attaches listener objects that hold this adapter, and starts the load. Those listeners
 * read the adapter's package-visible fields (context, adNode, flow, sessionId, interstitialAd,
 * adClickListener), write currentAd for native ads, and report results through adapter.adListener.
 * setAdListener needs to run before loadAd, because the banner, interstitial and rewarded
 * callbacks call adListener directly.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import cn.ads.demo.myadlibrary.internal.ad.bean.AdNode;

import com.appnext.ads.fullscreen.RewardedVideo;
import com.appnext.ads.interstitial.Interstitial;
import com.appnext.banners.BannerAdRequest;
import com.appnext.banners.BannerListener;
import com.appnext.banners.BannerSize;
import com.appnext.banners.BannerView;
import com.appnext.nativeads.NativeAd;
import com.appnext.nativeads.NativeAdRequest;

import java.util.UUID;

public class AppnextAdAdapter extends AbstractAdLoader {
    /**
     * A new banner view is made on each banner load and is what getView returns, so a caller sees
     * only the most recent banner.
     */
    private BannerView bannerView;
    /**
     * Created on the first fullscreen load and reused by later ones; only its callbacks and its
     * wrapper are replaced on each load.
     */
    private Interstitial interstitial;
    private BannerListener bannerListener;
    Context context;
    /**
     * Set by AppnextNativeListener when a native ad loads and left null by the other types, so
     * getAdInfo and destroy act on native ads only.
     */
    AdContent currentAd;

    /**
     * Rebuilt on each fullscreen load; the interstitial listeners write its getRequestId value as
     * the session ID in their event strings.
     */
    InterstitialAdWrapper interstitialAd;
    AdNode adNode;
    AdSlotConfig flow;
    AdClickListener adClickListener;
    private AdCancelListener cancelAdListener;
    /**
     * A fresh random UUID on each native load, read by the native and banner listeners for their
     * event strings; it stays null until a native load runs.
     */
    String sessionId;


    public AppnextAdAdapter(Context context, AdNode adNode) {
        super(context);
        this.context = context;
        this.adNode = adNode;
    }


    @Override
    public View getView() {
        AdLog.warn(AdLog.DEBUG, "platform AppnextAdManger back data is null");

        return bannerView;
    }

    @Override
    public void loadAd(int i, AdSlotConfig flow) {
        this.flow = flow;
        AdLog.log(AdLog.DEBUG, "flow.type:" + flow.type + "----flow.key:" + flow.key);
        // Runs before the branch so that the banner branch finds bannerListener already set; for
        // other types it leaves the field unchanged.
        initBannerListener(flow, i);
        if ("banner".equals(flow.type)) {
            AdLog.log(AdLog.EVENT,adNode.slot_name+"_APPNEXT_BANNER_REQUEST" + "    Ad id:" + adNode.slot_id + " sessionID: " + sessionId);

            AdEventTracker.getInstance(context).trackEvent(adNode.slot_name+"_APPNEXT_BANNER_REQUEST", "    Ad id:" + adNode.slot_id + " sessionID: " + sessionId);
            bannerView = new BannerView(context);
            bannerView.setPlacementId(flow.key);
            bannerView.setBannerSize(BannerSize.MEDIUM_RECTANGLE);
            bannerView.loadAd(new BannerAdRequest().setMute(true).setAutoPlay(true));
            bannerView.setBannerListener(bannerListener);
        } else if ("fullscreen".equals(flow.type)) {
            if (interstitial == null) {
                interstitial = new Interstitial(context, flow.key);
            }


            // The callbacks are set again on every load, so a reused Interstitial reports to fresh
            // listener objects, each holding this adapter.
            interstitial.setOnAdLoadedCallback(new InterstitialLoadedListener(this));
            interstitial.setOnAdOpenedCallback(new InterstitialOpenedListener(this));
            interstitial.setOnAdClickedCallback(new InterstitialClickedListener(this));
            interstitial.setOnAdClosedCallback(new InterstitialClosedListener(this));
            interstitial.setOnAdErrorCallback(new InterstitialErrorListener(this));
            interstitial.loadAd();
            // The wrapper gets the same Interstitial instance, and its getRequestId value is the
            // session ID written into this request event and into the listener events.
            interstitialAd = new InterstitialAdWrapper(context, interstitial, this.adNode);
            AdLog.log(AdLog.EVENT, adNode.slot_name+"_APPNEXT_INTERSTITIAL_REQUEST" + "    Ad id:" + adNode.slot_id + " sessionID: " + interstitialAd.getRequestId());

            AdEventTracker.getInstance(context).trackEvent(adNode.slot_name+"_APPNEXT_INTERSTITIAL_REQUEST", "    Ad id:" + adNode.slot_id + " sessionID: " + interstitialAd.getRequestId());

        } else if ("native".equals(flow.type)) {
            // The ID is set before the listener can fire, so the fill, show, click and fail events
            // of this request all carry it.
            sessionId = UUID.randomUUID().toString();
            NativeAd ad = new NativeAd(context, flow.key);

            // The loadAd index travels in the listener and ends up in the native wrapper built on
            // load.
            ad.setAdListener(new AppnextNativeListener(this,i));

            AdEventTracker.getInstance(context).trackEvent(adNode.slot_name+"_APPNEXT_NATIVE_REQUEST", "    Ad id:" + adNode.slot_id + "  SesseionId: " + sessionId);
            AdLog.log(AdLog.EVENT, adNode.slot_name+"_APPNEXT_NATIVE_REQUEST" + "    Ad id:" + adNode.slot_id + "  SesseionId: " + sessionId);

            ad.loadAd(new NativeAdRequest().setPostback("")
                    .setCategories("")
                    .setCachingPolicy(NativeAdRequest.CachingPolicy.ALL)
                    .setCreativeType(NativeAdRequest.CreativeType.ALL)
                    .setVideoLength(NativeAdRequest.VideoLength.SHORT)
                    .setVideoQuality(NativeAdRequest.VideoQuality.HIGH));
        } else if ("rewardedvideo".equals(flow.type)) {
            // A new RewardedVideo on each load; the loaded listener keeps this instance so it can
            // wrap it once the load succeeds.
            RewardedVideo rewardedVideo = new RewardedVideo(context, flow.key
            );


            rewardedVideo.setOnAdClickedCallback(new RewardedVideoClickedListener(this));
            rewardedVideo.setOnAdLoadedCallback(new RewardedVideoLoadedListener(this, rewardedVideo));
            rewardedVideo.setOnAdErrorCallback(new RewardedVideoErrorListener(this));
            rewardedVideo.setOnVideoEndedCallback(new RewardedVideoEndedListener(this));
            rewardedVideo.setOnAdClosedCallback(new RewardedVideoClosedListener(this));
            rewardedVideo.setOnAdOpenedCallback(new RewardedVideoOpenedListener(this));
            rewardedVideo.loadAd();
        } else {
            // Any other type string, or a null one, only reaches this log line; nothing in this
            // code then calls adListener for the load.
            AdLog.log(AdLog.DEBUG, "no appnext_type");
        }
    }

    @Override
    public void renderTo(ViewGroup viewGroup) {

    }

    /**
     * Creates an AppnextBannerListener for banner slots only; other types leave any earlier
     * bannerListener in place.
     */
    public void initBannerListener(AdSlotConfig adSlotConfig, final int index) {
        if ("banner".equals(adSlotConfig.type)) {
            bannerListener = new AppnextBannerListener(this);
        }
    }


    @Override
    public String getTitle() {
        return null;
    }

    @Override
    public AdSlotConfig getPrivacyIcon() {
        return flow;
    }

    @Override
    public AdContent getAdInfo() {
        return currentAd;
    }

    @Override
    public int getAdType() {
        // A fixed type code for this adapter; the native wrapper is given its own code, 12,
        // separately.
        return 11;
    }

    @Override
    public void setAdListener(AdController adListener) {
        super.setAdListener(adListener);
    }

    @Override
    public void setOnAdClickListener(AdClickListener clickListener) {
        // Only the banner click callback reads this listener; native, interstitial and rewarded
        // clicks do not call it.
        this.adClickListener = clickListener;
    }

    @Override
    public void setOnAdTouchListener(View.OnTouchListener touchListener) {

    }

    @Override
    public void setOnPrivacyIconClickListener(View.OnClickListener privacyIconClickListener) {

    }

    @Override
    public void setOnCancelAdListener(AdCancelListener adCancelListener) {
        this.cancelAdListener = adCancelListener;
    }


    @Override
    public void destroy() {
        // getAdInfo returns currentAd, so this releases only a loaded native ad and does nothing
        // when none has loaded.
        if (getAdInfo() != null) {
            getAdInfo().destroy();
        }
    }
}
