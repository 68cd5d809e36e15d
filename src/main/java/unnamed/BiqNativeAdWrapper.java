package unnamed;

import cn.ads.demo.myadlibrary.internal.ad.bean.AdNode;

/**
 * Adapts a biq ad to AdContent. Text getters return the value's toString, or "" where a null is
 * checked.
 */
public class BiqNativeAdWrapper extends AdContent {
  private biq ad;

  public BiqNativeAdWrapper(AdSlotConfig adSlotConfig, biq ad, AdNode adNode, String sessionId, int position, long cacheTime, int status) {
    this.adNode = adNode;
    this.ad = ad;
    this.sessionId = sessionId;
    setPosition(position);
    this.cacheTime = cacheTime;
    this.status = status;
    this.slotConfig = adSlotConfig;
    // The rating is read while constructing, so ad must be non-null here even though later getters
    // test it.
    this.rating = ad.g();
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
    if (ad != null) {
      return ad.d().toString();
    }
    return "";
  }

  @Override
  public String getTitle() {
    if (ad == null) {
      return "";
    }
    return ad.b().toString();
  }

  @Override
  public String getCtaText() {
    if (ad != null) {
      return ad.f().toString();
    }
    return "";
  }

  @Override
  public Object getAdObject() {
    return getNativeAd();
  }

  /**
   * Reads ad.b(), the same value getTitle returns. Here the value is null-checked rather than ad.
   */
  public String getButtonText() {
    if (ad.b() != null) {
      return ad.b().toString();
    }
    return "";
  }

  public String getRating() {
    if (ad.h() != null) {
      return ad.h().toString();
    }
    return "";
  }

  public String getBadgeText() {
    if (ad.i() != null) {
      return ad.i().toString();
    }
    return "";
  }

  public biq getNativeAd() {
    return ad;
  }

  @Override
  public void setAdClickListener(AdClickListener listener) {
    this.clickListener = listener;
  }
}
