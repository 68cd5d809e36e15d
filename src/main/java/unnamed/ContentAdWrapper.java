/*
 * Wraps one native content ad together with its slot config, node, session id, position, cache
 * time and status, and answers AdContent's text and image getters from the ad's own fields. Most
 * getters fall back to "" when the field is null. getTitle and getCtaText call toString on the
 * field directly, so the ad must carry a headline and a call to action.
 */
package unnamed;

import cn.ads.demo.myadlibrary.internal.ad.bean.AdNode;

/**
 * Adapts a content ad to AdContent. Unlike the app-install ad's wrapper, it sets no rating.
 */
public class ContentAdWrapper extends AdContent {
  private NativeContentAd ad;

  /**
   * The fields assigned here are inherited from AdContent; the position goes through its setter
   * instead.
   */
  public ContentAdWrapper(AdSlotConfig adSlotConfig, NativeContentAd ad, AdNode adNode, String sessionId, int position, long cacheTime, int status) {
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
    // Only the first list element is used. The result is "" when the list or that element is
    // null.
    if (ad.getImages() != null && ad.getImages().get(0) != null) {
      return ad.getImages().get(0).getUri().toString();
    }
    return "";
  }

  @Override
  public String getIconUrl() {
    // Unlike the image, the uri is checked here too, so a logo without a uri also gives "".
    if (ad.getLogo() != null && ad.getLogo().getUri() != null) {
      return ad.getLogo().getUri().toString();
    }
    return "";
  }

  @Override
  public String getDescription() {
    if (ad.getBody() != null) {
      return ad.getBody().toString();
    }
    return "";
  }

  @Override
  public String getTitle() {
    return ad.getHeadline().toString();
  }

  @Override
  public String getCtaText() {
    return ad.getCallToAction().toString();
  }

  @Override
  public Object getAdObject() {
    // Returns the same object as getNativeAd.
    return getNativeAd();
  }

  /**
   * The advertiser, or "" when that is null.
   */
  public String getAdvertiser() {
    if (ad.getAdvertiser() != null) {
      return ad.getAdvertiser().toString();
    }
    return "";
  }

  public NativeContentAd getNativeAd() {
    return ad;
  }

  /**
   * Reads the headline, the same value getTitle returns.
   */
  public String getBadgeText() {
    if (ad.getHeadline() != null) {
      return ad.getHeadline().toString();
    }
    return "";
  }

  @Override
  public void setAdClickListener(AdClickListener listener) {
    // Only stores the listener in AdContent's field; nothing in this class calls it.
    this.clickListener = listener;
  }
}
