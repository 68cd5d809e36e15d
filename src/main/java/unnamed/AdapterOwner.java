/*
 * Shared loader for the AdMob and Adx adapters. setAdListener stores the controller, and loadAd
 * records the layer's config in flow and starts the format that config.type names. The network's
 * native listeners call back into dispatch, which builds the AdContent and tells the controller
 * through onViewBound. Subclasses supply only the per-network listener, interstitial and native
 * loading. Each loadAd overwrites flow, the session ids and the loaded objects, so one instance
 * tracks one load at a time, and the controller must be set before the ad arrives for dispatch to
 * reach it.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import cn.ads.demo.myadlibrary.internal.ad.bean.AdNode;

import java.util.UUID;

/**
 * The Google ads adapters, AdmobAdWrapper (AdMob) and AdWrapper (Adx): one SDK, so one loader.
 * The layer's type picks the format: "banner" (the banner view), "fullscreen" (an interstitial, as
 * response) or "native" (an app-install or a content ad, whichever the network serves; dispatch
 * wraps it). Results reach the controller through each network's listener.
 */
public abstract class AdapterOwner extends AbstractAdLoader {
    interface Trigger {
        void onTriggered();
    }

    final AdNode adNode;
    /** Both are the controller that setAdListener gives, under the names the listeners read. */
    AdController controller;
    AdController listener;
    /**
     * The config of the latest loadAd. dispatch and getPrivacyIcon both read it, so a later load
     * replaces what both see.
     */
    AdSlotConfig flow;
    InterstitialAdWrapper response;
    AdmobBanner bannerAd;
    /**
     * bannerSessionId and sessionId are fresh random UUIDs for each banner or native load;
     * dispatch stamps sessionId on the ad info it builds.
     */
    String bannerSessionId;
    String sessionId;
    Trigger closeListener;
    Trigger openListener;
    AdContent currentAd;

    AdapterOwner(Context context, AdNode adNode) {
        super(context);
        this.adNode = adNode;
    }

    /** The network's listener for one load of this layer. */
    abstract InterstitialAdListenerBase newListener(AdSlotConfig config);

    /** Loads the network's interstitial with this listener and wraps it. */
    abstract InterstitialAdWrapper loadInterstitial(String key, InterstitialAdListenerBase listener);

    /** Loads with the network's own native listeners, which hand the ad to dispatch. */
    abstract void loadNative(AdmobNativeLoader loader, int index);

    @Override
    public void setAdListener(AdController controller) {
        super.setAdListener(controller);
        this.controller = this.listener = controller;
    }

    @Override
    public void loadAd(int index, AdSlotConfig config) {
        // Saved before the type branch, so even an unknown type leaves flow set.
        flow = config;
        if ("banner".equals(config.type)) {
            bannerSessionId = UUID.randomUUID().toString();
            bannerAd = new AdmobBanner(context);
            bannerAd.setAdUnitId(config.key);
            bannerAd.setAdListener(newListener(config));
            bannerAd.loadAd();
        } else if ("fullscreen".equals(config.type)) {
            response = loadInterstitial(config.key, newListener(config));
        } else if ("native".equals(config.type)) {
            sessionId = UUID.randomUUID().toString();
            loadNative(new AdmobNativeLoader(context, config.key).withAdListener(newListener(config)), index);
        } else {
            // An unsupported type only logs at debug level: nothing is loaded and no listener is
            // told.
            AdLog.log(AdLog.DEBUG, "no " + getClass().getSimpleName() + " type " + config.type);
        }
    }

    /** A native ad loaded (one of the two is null): its wrapper becomes the ad info, then the listener hears of it. */
    void dispatch(AppNativeAd appAd, ContentNativeAd contentAd, AdController listener, int index) {
        // The cache lifetime comes from AdConfig and is passed into the wrapper. A non-null appAd
        // picks the app-install wrapper; otherwise contentAd is wrapped.
        long lifetime = AdConfig.getInstance(context).getAdmobCacheTime();
        currentAd = appAd != null
                ? new AppInstallAdWrapper(flow, appAd, adNode, sessionId, getAdType(), lifetime, index)
                : new ContentAdWrapper(flow, contentAd, adNode, sessionId, getAdType(), lifetime, index);
        // The wrapper is stored before the listener is notified, so the controller can call
        // getAdInfo from onViewBound and see this ad.
        if (listener != null) {
            listener.onViewBound(this);
        }
    }

    /** The banner, or null. */
    @Override
    public View getView() {
        return bannerAd;
    }

    @Override
    public AdContent getAdInfo() {
        return currentAd;
    }

    @Override
    public void renderTo(ViewGroup container) {
        // Only banners have a view; for interstitial or native loads nothing is added to the
        // container.
        if (bannerAd != null) {
            container.addView(bannerAd);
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
    public void setOnAdClickListener(AdClickListener clickListener) {
    }

    @Override
    public void setOnCancelAdListener(AdCancelListener cancelListener) {
    }

    @Override
    public void setOnAdTouchListener(View.OnTouchListener touchListener) {
    }

    @Override
    public void setOnPrivacyIconClickListener(View.OnClickListener privacyIconClickListener) {
    }

    @Override
    public void destroy() {
    }
}
