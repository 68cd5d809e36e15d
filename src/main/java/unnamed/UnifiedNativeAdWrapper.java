/*
 * Wraps a UnifiedNativeAd as AdContent. The constructor copies slot config, node, session,
 * position, cache time and status into inherited fields, and the getters read the ad on each call.
 * Title, description and call-to-action return "" only when the ad itself is null. The icon URL
 * needs both the icon and its Uri.
 */
package unnamed;

import cn.ads.demo.myadlibrary.internal.ad.bean.AdNode;

/**
 * Adapts a unified native ad to AdContent.
 */
public class UnifiedNativeAdWrapper extends AdContent {
  private UnifiedNativeAd ad;

  public UnifiedNativeAdWrapper(AdSlotConfig slotConfig, UnifiedNativeAd ad, AdNode adNode, String sessionId, int position, long cacheTime, int status) {
    this.adNode = adNode;
    this.ad = ad;
    this.sessionId = sessionId;
    setPosition(position);
    this.cacheTime = cacheTime;
    this.status = status;
    this.slotConfig = slotConfig;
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
    if (ad.getIcon() != null && ad.getIcon().getUri() != null) {
      return ad.getIcon().getUri().toString();
    }
    return "";
  }

  @Override
  public String getDescription() {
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

  public UnifiedNativeAd getNativeAd() {
    return ad;
  }

  @Override
  public void setAdClickListener(AdClickListener listener) {
    // Only records the listener in the inherited field; nothing here attaches it to the ad.
    this.clickListener = listener;
  }
}
