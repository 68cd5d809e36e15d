/*
 * Adapts a MoPub NativeAd to AdContent. The text getters read the static native ad underneath;
 * renderTo lets the base class render and then hands the resulting view to the SDK's prepare;
 * destroy releases the ad.
 */
package unnamed;

import android.view.ViewGroup;

import cn.ads.demo.myadlibrary.internal.ad.bean.AdNode;

import com.mopub.nativeads.NativeAd;
import com.mopub.nativeads.StaticNativeAd;

/**
 * A loaded MoPub native ad. Its rendered view is prepared by the SDK, which then reports the
 * view's impression and clicks (MopubNativeEventListener).
 */
public class MopubNativeAdWrapper extends AdContent {
    private final NativeAd nativeAd;

    /**
     * Sets the inherited AdContent fields directly, with the position going through setPosition.
     */
    public MopubNativeAdWrapper(AdSlotConfig slotConfig, NativeAd nativeAd, AdNode adNode, String sessionId, int position, long cacheTime, int status) {
        this.slotConfig = slotConfig;
        this.nativeAd = nativeAd;
        this.adNode = adNode;
        this.sessionId = sessionId;
        setPosition(position);
        this.cacheTime = cacheTime;
        this.status = status;
    }

    /**
     * The cast requires the base ad to be a StaticNativeAd; with any other kind, every text getter
     * throws ClassCastException.
     */
    private StaticNativeAd texts() {
        return (StaticNativeAd) nativeAd.getBaseNativeAd();
    }

    @Override
    public String getTitle() {
        return texts().getTitle();
    }

    @Override
    public String getDescription() {
        // The description is the static ad's main text.
        return texts().getText();
    }

    @Override
    public String getCtaText() {
        return texts().getCallToAction();
    }

    @Override
    public Object getAdObject() {
        return nativeAd;
    }

    @Override
    public void renderTo(ViewGroup container) {
        super.renderTo(container);
        // prepare gets the view only after the base renderTo has run, so it works on the rendered
        // view.
        nativeAd.prepare(getView());
    }

    @Override
    public void destroy() {
        nativeAd.destroy();
    }
}
