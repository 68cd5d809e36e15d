/*
 * Fills AdContent's fields from the constructor arguments and answers the text, image and icon
 * getters from the wrapped app-install ad; getAdObject returns that ad.
 */
package unnamed;

import cn.ads.demo.myadlibrary.internal.ad.bean.AdNode;

/**
 * Adapts an app-install ad to AdContent. Text getters return the value's toString, or "" where a
 * null is checked.
 */
public class AppInstallAdWrapper extends AdContent {
  private NativeAppInstallAd ad;

  public AppInstallAdWrapper(AdSlotConfig adSlotConfig, NativeAppInstallAd ad, AdNode adNode, String sessionId, int position, long cacheTime, int status) {
    this.adNode = adNode;
    this.ad = ad;
    this.sessionId = sessionId;
    setPosition(position);
    this.cacheTime = cacheTime;
    this.status = status;
    this.slotConfig = adSlotConfig;
    // The rating is read while constructing, so ad must be non-null here even though later getters
    // test it.
    this.rating = ad.getStarRating();
  }

  @Override
  public String getImageUrl() {
    // Only the first list element is used. The result is "" when the list or that element is
    // null.
    if (ad.getImages() != null && ad.getImages().get(0) != null) {
      return ad.getImages().get(0).getUri().toString();
    }
    return "";
  }

  @Override
  public String getIconUrl() {
    // Both the icon and its URI must be non-null; otherwise the result is an empty string.
    if (ad.getIcon() != null && ad.getIcon().getUri() != null) {
      return ad.getIcon().getUri().toString();
    }
    return "";
  }

  @Override
  public String getDescription() {
    // Returns an empty string only when ad is null; otherwise the text of the body.
    if (ad != null) {
      return ad.getBody().toString();
    }
    return "";
  }

  @Override
  public String getTitle() {
    if (ad == null) {
      return "";
    }
    return ad.getHeadline().toString();
  }

  @Override
  public String getCtaText() {
    if (ad != null) {
      return ad.getCallToAction().toString();
    }
    return "";
  }

  @Override
  public Object getAdObject() {
    return getNativeAd();
  }

  /**
   * Reads the headline, the same value getTitle returns. Here the value is null-checked rather
   * than ad.
   */
  public String getButtonText() {
    if (ad.getHeadline() != null) {
      return ad.getHeadline().toString();
    }
    return "";
  }

  public String getStore() {
    // Store and price use the same pattern: the value itself is null-checked, and an empty string
    // is returned when it is missing.
    if (ad.getStore() != null) {
      return ad.getStore().toString();
    }
    return "";
  }

  public String getPrice() {
    if (ad.getPrice() != null) {
      return ad.getPrice().toString();
    }
    return "";
  }

  public NativeAppInstallAd getNativeAd() {
    // The same object that getAdObject returns, typed as NativeAppInstallAd.
    return ad;
  }

  @Override
  public void setAdClickListener(AdClickListener listener) {
    // Only stores the listener on the inherited field.
    this.clickListener = listener;
  }
}
