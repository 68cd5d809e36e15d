package unnamed;

import cn.ads.demo.myadlibrary.internal.ad.bean.AdNode;

/**
 * Adapts a bit ad to AdContent. Images come from b(), icon d(), description c(), title a() and
 * call to action e().
 */
public class BitNativeAdWrapper extends AdContent {
  private bit ad;

  public BitNativeAdWrapper(AdSlotConfig slotConfig, bit ad, AdNode adNode, String sessionId, int position, long cacheTime, int status) {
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
    // Only the first list element is used, cast to bin.b. The result is "" when the list or that
    // element is null.
    if (ad.b() != null && ad.b().get(0) != null) {
      return ((bin.b) ad.b().get(0)).b().toString();
    }
    return "";
  }

  @Override
  public String getIconUrl() {
    if (ad.d() != null && ad.d().b() != null) {
      return ad.d().b().toString();
    }
    return "";
  }

  @Override
  public String getDescription() {
    if (ad != null) {
      return ad.c().toString();
    }
    return "";
  }

  @Override
  public String getTitle() {
    if (ad == null) {
      return "";
    }
    return ad.a().toString();
  }

  @Override
  public String getCtaText() {
    if (ad != null) {
      return ad.e().toString();
    }
    return "";
  }

  @Override
  public Object getAdObject() {
    return getNativeAd();
  }

  public bit getNativeAd() {
    return ad;
  }

  @Override
  public void setAdClickListener(AdClickListener listener) {
    this.clickListener = listener;
  }
}
