package unnamed;

import android.view.View;

import cn.ads.demo.myadlibrary.internal.ad.bean.AdNode;

import com.applovin.nativeAds.AppLovinNativeAd;

import java.math.BigDecimal;

/**
 * This class wraps the AppLovinNativeAd object with a new common interface which is used by all ad networks. The purpose of
 * this class is to integrate all ad networks under one common class.
 */

public class AppLovinNativeAdWrapper extends AdContent {

    private AppLovinNativeAd appLovinAd;

    /**
     * appLovinAd must be non-null here because its star rating is read at once.
     */
    public AppLovinNativeAdWrapper(AdSlotConfig slotConfig, AppLovinNativeAd appLovinAd, AdNode adNode, String sessionId, int position, long cacheTime, int status) {
      this.appLovinAd = appLovinAd;
      this.adNode = adNode;
      this.sessionId = sessionId;
      setPosition(position);
      this.cacheTime = cacheTime;
      this.status = status;
      // The float is converted through its String form so the double keeps the short decimal. For
      // example, 4.3f gives 4.3 instead of 4.300000190734863.
      this.rating = new BigDecimal(String.valueOf(appLovinAd.getStarRating())).doubleValue();
      this.slotConfig = slotConfig;
    }

    /**
     * Set position
     */
    @Override
    public void setPosition(int position) {
        super.setPosition(position);
     }

    /**
     * This and the other overrides that only call super keep AdContent's behaviour unchanged.
     */
    @Override
    public boolean isClicked() {
        return super.isClicked();
    }

    @Override
    public void onShown() {
        super.onShown();
    }

    @Override
    public boolean isShown() {
        return super.isShown();
    }

    /**
     * get position
     */
    @Override
    public int getPosition() {
        return super.getPosition();
    }

    /**
     * AppLovin image
     *
     * @return image url
     */
    @Override
    public String getImageUrl() {
        // When the ad is null, this and the other text getters fall back to AdContent's defaults.
        // The other wrappers return "" instead.
        if (appLovinAd != null) {
            return appLovinAd.getImageUrl();
        }
        return super.getImageUrl();
    }

    /**
     * AppLovin icon
     *
     * @return ad icon url
     */
    @Override
    public String getIconUrl() {
        if (appLovinAd != null) {
            return appLovinAd.getIconUrl();
        }
        return super.getIconUrl();
    }

    /**
     * return description
     *
     * @return ad description
     */
    @Override
    public String getDescription() {
        if (appLovinAd != null) {
            return appLovinAd.getDescriptionText();
        }
        return super.getDescription();
    }

    /**
     * return ad title
     *
     * @return ad title
     */
    @Override
    public String getTitle() {
        if (appLovinAd != null) {
            return appLovinAd.getTitle();
        }
        return super.getTitle();
    }

    /**
     * Hash code is left exactly as AdContent computes it.
     */
    @Override
    public int hashCode() {
        return super.hashCode();
    }

    @Override
    public String getCtaText() {
        if (appLovinAd != null) {
            return appLovinAd.getCtaText();
        }
        return super.getCtaText();
    }

    @Override
    public Object getAdObject() {
        // Returns the AppLovin ad passed to the constructor, the same object the getters read.
        return appLovinAd;
    }

    @Override
    public String getSessionId() {
        // Returns the field set in the constructor directly.
        return sessionId;
    }

    @Override
    public AdNode getAdNode() {
        return adNode;
    }

    @Override
    public void setAdClickListener(AdClickListener adClickListener) {
        super.setAdClickListener(adClickListener);
    }

    @Override
    public void setAdTouchListener(View.OnTouchListener adTouchListener) {
        super.setAdTouchListener(adTouchListener);
    }

    @Override
    public void setPrivacyIconClickListener(View.OnClickListener clickListener) {
        super.setPrivacyIconClickListener(clickListener);
    }
}
