/*
 * Loads one native ad for a slot through AppLovin behind the AbstractAdLoader contract. loadAd
 * rejects non-native slot types, stores the slot config and creates a fresh session id. It then
 * tracks a request event and starts a one-ad load. ApplovinLoadListener handles that load and
 * fills nativeAd and nativeAdWrapper on this object. Click and cancel listeners are attached to
 * the wrapper, so they only take effect when set after a successful load. getView and getTitle
 * return null, renderTo does nothing, and the ad content is reached through getAdInfo.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import cn.ads.demo.myadlibrary.internal.ad.bean.AdNode;

import com.applovin.nativeAds.AppLovinNativeAd;
import com.applovin.sdk.AppLovinSdk;

import java.util.UUID;

public class ApplovinNativeAdapter extends AbstractAdLoader {
    public static final String PLATFORM_NAME = "if";
    /**
     * These fields are package-private so ApplovinLoadListener can read adNode, sessionId,
     * slotConfig and appContext, and write nativeAd and nativeAdWrapper.
     */
    AdNode adNode;
    String sessionId;
    AppLovinNativeAdWrapper nativeAdWrapper;
    AdSlotConfig slotConfig;
    Context appContext;
    AppLovinNativeAd nativeAd;
    public ApplovinNativeAdapter(Context context, AdNode adNode) {
        super(context);
        this.adNode = adNode;
        // The application context is used for the SDK instance, the config lookup and the event
        // tracker.
        this.appContext = context.getApplicationContext();
    }

    @Override
    public View getView() {
        AdLog.warn(AdLog.TAG, "platform applovin adapter  back data is null");
        return null;
    }

    @Override
    public void loadAd(final int position, AdSlotConfig slotConfig) {
        AdLog.debug(AdLog.TAG, "ApplovinAdapter start  request ad");
        // Only the exact type "native" is loaded. Any other type returns without calling
        // adListener.
        if (!slotConfig.type.equals("native")) {
            AdLog.debug(AdLog.TAG, "Applovin cannot request this ad:" + slotConfig.type);
            return;
        }
        // Stored before loading, because the load listener builds the wrapper from slotConfig.
        this.slotConfig = slotConfig;

        final AppLovinSdk sdk = AppLovinSdk.getInstance(appContext.getApplicationContext());

        // A new id for each request links this load's request, filled and fail events.
        sessionId = UUID.randomUUID().toString();
        AdLog.debug(AdLog.TAG_EVENT, adNode.slot_name + "_APPLOVIN_NATIVE_REQUEST" + "    Ad id:" + adNode.slot_id
                + "Ad title:" + "  SesseionId:" + sessionId);

        AdEventTracker.getInstance(appContext).trackEvent(adNode.slot_name + "_APPLOVIN_NATIVE_REQUEST", "    Ad id:" + adNode.slot_id
                + "Ad title:" + "  SesseionId:" + sessionId);

        // The listener gets this adapter and the position so it can write the results back here.
        sdk.getNativeAdService().loadNativeAds(1, new ApplovinLoadListener(this, position, sdk));

    }

    @Override
    public void renderTo(ViewGroup parent) {
        return;
    }

    @Override
    public AdContent getAdInfo() {
        // Returns null until a successful load has built the wrapper.
        return nativeAdWrapper == null ? null : nativeAdWrapper;
    }

    @Override
    public String getTitle() {
        return null;
    }

    @Override
    public AdSlotConfig getPrivacyIcon() {
        // Returns null until loadAd has accepted a native slot.
        return slotConfig;
    }

    @Override
    public int getAdType() {
        return 10;
    }


    @Override
    public void setOnAdClickListener(AdClickListener listener) {
        // Calls made before the wrapper exists are dropped, so the listener is never attached.
        if(nativeAdWrapper != null){
            AdLog.debug(AdLog.TAG, "applovin adpter mNativeAd setmOnAdClickListener");
            nativeAdWrapper.clickListener = listener;
        }
    }

    @Override
    public void setOnAdTouchListener(View.OnTouchListener listener) {
        AdLog.debug(AdLog.TAG, "applovin adpter not set ontouchlistener yet ");
    }


    @Override
    public void setOnCancelAdListener(AdCancelListener listener) {
        AdLog.debug(AdLog.TAG, "setmOnCancelAdListener  applovin");
        // As with the click listener, this only takes effect once a load has built the wrapper.
        if(nativeAdWrapper != null){
            nativeAdWrapper.cancelListener = listener;
        }
    }
    @Override
    public void setOnPrivacyIconClickListener(View.OnClickListener listener) {
        AdLog.debug(AdLog.TAG, "applovin adpter not set pricacyIconListener yet ");
    }
    @Override
    public void destroy() {
        // Only the wrapper is destroyed, and only if one was built.
        if(getAdInfo() != null){
            getAdInfo().destroy();
        }
    }
}
