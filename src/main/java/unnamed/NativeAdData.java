/*
 * Adapts a Facebook NativeAd to AdContent. The text getters read from the SDK ad; renderTo renders
 * through the base class and then registers the view; destroy releases the ad.
 */
package unnamed;

import android.view.ViewGroup;

import cn.ads.demo.myadlibrary.internal.ad.bean.AdNode;

import com.facebook.ads.NativeAd;

/**
 * A loaded Facebook native ad. Its rendered view is registered with the SDK, which then reports
 * the view's impression, touches and clicks (FacebookAdAdapter's listeners).
 */
public class NativeAdData extends AdContent {
    private final NativeAd nativeAd;

    /**
     * Sets the inherited AdContent fields directly, with the position going through setPosition.
     */
    public NativeAdData(AdSlotConfig slotConfig, NativeAd nativeAd, AdNode adNode, String sessionId, int position, long cacheTime, int status) {
        this.slotConfig = slotConfig;
        this.nativeAd = nativeAd;
        this.adNode = adNode;
        this.sessionId = sessionId;
        setPosition(position);
        this.cacheTime = cacheTime;
        this.status = status;
    }

    @Override
    public String getTitle() {
        // The title shown is the advertiser's name.
        return nativeAd.getAdvertiserName();
    }

    @Override
    public String getDescription() {
        return nativeAd.getAdBodyText();
    }

    @Override
    public String getCtaText() {
        return nativeAd.getAdCallToAction();
    }

    @Override
    public Object getAdObject() {
        return nativeAd;
    }

    @Override
    public void renderTo(ViewGroup container) {
        super.renderTo(container);
        // Registration follows the base renderTo, so the SDK tracks the view as rendered.
        nativeAd.registerViewForInteraction(getView());
    }

    @Override
    public void destroy() {
        nativeAd.destroy();
    }
}
