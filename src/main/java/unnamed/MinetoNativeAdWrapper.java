/*
 * Adapts a com.mineto NativeAd to AdContent. The text getters read straight from the SDK ad;
 * renderTo lets the base class build the view and then registers it with the SDK; destroy releases
 * the SDK ad.
 */
package unnamed;

import android.view.ViewGroup;

import cn.ads.demo.myadlibrary.internal.ad.bean.AdNode;

import com.mineto.nativead.NativeAd;

/**
 * A loaded com.mineto native ad. Its rendered view is registered with the SDK, which then counts
 * the impression and opens the ad on a click (NativeListener tracks both).
 */
public class MinetoNativeAdWrapper extends AdContent {
    private final NativeAd ad;

    /**
     * Sets the inherited AdContent fields directly, with the position going through setPosition.
     */
    public MinetoNativeAdWrapper(AdSlotConfig slotConfig, NativeAd ad, AdNode adNode, String sessionId, int position, long cacheTime, int status) {
        this.slotConfig = slotConfig;
        this.ad = ad;
        this.adNode = adNode;
        this.sessionId = sessionId;
        setPosition(position);
        this.cacheTime = cacheTime;
        this.status = status;
    }

    @Override
    public String getTitle() {
        return ad.getTitle();
    }

    @Override
    public String getDescription() {
        return ad.getDescription();
    }

    @Override
    public String getCtaText() {
        return ad.getCtaText();
    }

    @Override
    public Object getAdObject() {
        return ad;
    }

    @Override
    public void renderTo(ViewGroup container) {
        // The base renderTo runs first, so the view registered with the SDK is whatever getView()
        // returns after that rendering.
        super.renderTo(container);
        ad.registerViewForInteraction(getView());
    }

    @Override
    public void destroy() {
        ad.destroy();
    }
}
