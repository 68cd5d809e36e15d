package unnamed;

import cn.ads.demo.myadlibrary.internal.ad.bean.AdNode;

/**
 * Adapts a bir ad to AdContent. Unlike the biq wrapper, it sets no rating.
 */
public class BirNativeAdWrapper extends AdContent {
  private bir ad;

  public BirNativeAdWrapper(AdSlotConfig adSlotConfig, bir ad, AdNode adNode, String sessionId, int position, long cacheTime, int status) {
    this.adNode = adNode;
    this.ad = ad;
    this.sessionId = sessionId;
    setPosition(position);
    this.slotConfig = adSlotConfig;
    this.cacheTime = cacheTime;
    this.status = status;
  }

  @Override
  public String getImageUrl() {
    // Only the first list element is used, cast to bin.b. The result is "" when the list or that
    // element is null.
    if (ad.c() != null && ad.c().get(0) != null) {
      return ((bin.b) ad.c().get(0)).b().toString();
    }
    return "";
  }

  @Override
  public String getIconUrl() {
    if (ad.e() != null && ad.e().b() != null) {
      return ad.e().b().toString();
    }
    return "";
  }

  @Override
  public String getDescription() {
    if (ad.d() != null) {
      return ad.d().toString();
    }
    return "";
  }

  @Override
  public String getTitle() {
    return ad.b().toString();
  }

  @Override
  public String getCtaText() {
    return ad.f().toString();
  }

  @Override
  public Object getAdObject() {
    return getNativeAd();
  }

  /**
   * The button text comes from ad.g(). The result is "" when that is null.
   */
  public String getButtonText() {
    if (ad.g() != null) {
      return ad.g().toString();
    }
    return "";
  }

  public bir getNativeAd() {
    return ad;
  }

  /**
   * Reads ad.b(), the same value getTitle returns.
   */
  public String getBadgeText() {
    if (ad.b() != null) {
      return ad.b().toString();
    }
    return "";
  }

  @Override
  public void setAdClickListener(AdClickListener listener) {
    this.clickListener = listener;
  }
}
