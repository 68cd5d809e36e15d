package unnamed;

import cn.ads.demo.myadlibrary.internal.ad.bean.AdNode;

import java.util.ArrayList;
import java.util.List;

/**
 * Field names differ from the annotated keys. For example, refreshFrequency is annotated
 * "refresh_frequence".
 */
public class RemoteConfig {
  @flu (a = "whiteCountryCodeList")
  public ArrayList<String> whiteCountryCodes;
  /**
   * These settings are declared as float, not as integers or booleans.
   */
  @flu (a = "segment_id")
  public float segmentId;
  @flu (a = "refresh_frequence")
  public float refreshFrequency;
  @flu (a = "refresh_cache_by_batterystatus")
  public float refreshCacheByBatteryStatus;
  @flu (a = "SDK_Config")
  public SdkConfig sdkConfig;
  @flu (a = "InterAd_Config")
  public InterAdConfig interAdConfig;
  @flu(a = "ADSlot_Config")
  public List<AdNode> adSlotConfigs;

  /* configuration of interstitial ad */
  public class InterAdConfig {
    @flu(a = "enable")
    public boolean enabled;
    @flu(a = "interad_open_time")
    public long openTime;
    @flu(a = "max_show_time")
    public int maxShowTime;
    @flu(a = "interval_time")
    public int intervalTime;
    @flu(a = "whitelist")
    public ArrayList<String> whitelist;
    /**
     * A list of groups, each group being a list of InterAdSlot entries.
     */
    @flu(a = "inter_flow")
    public ArrayList<ArrayList<InterAdSlot>> interFlow;
  }

  /* structure of interstitial ad */
  public class InterAdSlot {
    @flu(a = "inter_platform")
    public String platform;
    /**
     * The annotated key "inter_wight" is kept as spelled so it matches the data.
     */
    @flu(a = "inter_wight")
    public int weight;
    @flu(a = "inter_slotId")
    public String slotId;
    @flu(a = "inter_slotName")
    public String slotName;
  }

  /* configuration of 3rd party sdk expire time & status */
  public class SdkConfig {
    /**
     * Each network has a lifetime and a status flag. Appnext has a status only.
     */
    @flu(a = "facebook_lifetime")
    public long facebookLifetime;
    @flu(a = "admob_lifetime")
    public long admobLifetime;
    @flu(a = "mopub_lifetime")
    public long mopubLifetime;
    @flu(a = "applovin_lifetime")
    public long applovinLifetime;
    @flu(a = "facebook_status")
    public boolean facebookStatus;
    @flu(a = "admob_status")
    public boolean admobStatus;
    @flu(a = "mopub_status")
    public boolean mopubStatus;
    @flu(a = "applovin_status")
    public boolean applovinStatus;
    @flu(a = "appnext_status")
    public boolean appnextStatus;
  }
}
