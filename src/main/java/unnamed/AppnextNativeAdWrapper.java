package unnamed;

import cn.ads.demo.myadlibrary.internal.ad.bean.AdNode;

import com.appnext.nativeads.NativeAd;

/**
 * Appnext native advertisement adapting
 */

public class AppnextNativeAdWrapper extends AdContent {
    private NativeAd appnextAd;

    /**
     * cacheTime and status are stored as given. No rating is set for Appnext ads.
     */
    public AppnextNativeAdWrapper(AdSlotConfig adSlot, NativeAd appnextAd, AdNode adNode, String sessionId, int position, long cacheTime, int status) {
        this.adNode = adNode;
        this.appnextAd = appnextAd;
        this.sessionId = sessionId;
        setPosition(position);
        this.cacheTime = cacheTime;
        this.status = status;
        this.slotConfig = adSlot;
    }

    /**
     * Get appnext image url
     *
     * @return ad image url
     */
    @Override
    public String getImageUrl() {
        // Image and icon call appnextAd without testing it, so they need a non-null ad.
        // Description and title return "" for a null ad.
        if (appnextAd.getWideImageURL() != null) {
            return appnextAd.getWideImageURL();
        }
        return "";
    }

    /**
     * Get appnext icon url
     *
     * @return ad icon url
     */
    @Override
    public String getIconUrl() {
        // A null icon URL becomes "".
        if (appnextAd.getIconURL() != null) {
            return appnextAd.getIconURL();
        }
        return "";
    }

    /**
     * Get appnext description
     *
     * @return ad description
     */
    @Override
    public String getDescription() {
        if (appnextAd != null) {
            return appnextAd.getAdDescription();
        }
        return "";
    }

    /**
     * Get appnext ad title
     *
     * @return ad title
     */

    @Override
    public String getTitle() {
        if (appnextAd == null) {
            return "";
        }
        return appnextAd.getAdTitle();
    }

    /**
     * Call to action text is not provided for appnext ads
     *
     * @return always an empty string
     */
    @Override
    public String getCtaText() {
        if (appnextAd != null) {
            return "";
        }
        return "";
    }

    @Override
    public Object getAdObject() {
        // Returns the Appnext NativeAd passed to the constructor.
        return appnextAd;
    }

    @Override
    public void setAdClickListener(AdClickListener listener) {
        this.clickListener = listener;
    }
}
