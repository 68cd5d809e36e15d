/*
 * Maps the downloaded remote configuration through Gson. It covers the country list and refresh
 * numbers, per-network SDK lifetimes and on/off flags, interstitial settings, and the AdNode slot
 * list. A JSON key that is missing leaves its field at the Java default: null, 0 or false.
 */
package unnamed;

import cn.ads.demo.myadlibrary.internal.ad.bean.AdNode;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class RemoteConfig {
  @SerializedName("whiteCountryCodeList")
  public ArrayList<String> whiteCountryCodes;
  /**
   * Parsed as a float even though it is named as an id.
   */
  @SerializedName("segment_id")
  public float segmentId;
  @SerializedName("refresh_frequence")
  public float refreshFrequency;
  @SerializedName("refresh_cache_by_batterystatus")
  public float refreshCacheByBatteryStatus;
  @SerializedName("SDK_Config")
  public SdkConfig sdkConfig;
  @SerializedName("InterAd_Config")
  public InterAdConfig interAdConfig;
  @SerializedName("ADSlot_Config")
  public List<AdNode> adSlotConfigs;

  /* configuration of interstitial ad */
  public class InterAdConfig {
    @SerializedName("enable")
    public boolean enabled;
    @SerializedName("interad_open_time")
    public long openTime;
    @SerializedName("max_show_time")
    public int maxShowTime;
    @SerializedName("interval_time")
    public int intervalTime;
    @SerializedName("whitelist")
    public ArrayList<String> whitelist;
    /**
     * A JSON array of arrays, so each inner list is one group of InterAdSlot entries.
     */
    @SerializedName("inter_flow")
    public ArrayList<ArrayList<InterAdSlot>> interFlow;
  }

  /* structure of interstitial ad */
  public class InterAdSlot {
    @SerializedName("inter_platform")
    public String platform;
    /**
     * The JSON key is "inter_wight", exactly as spelled, so a payload using "inter_weight" leaves
     * this field at 0.
     */
    @SerializedName("inter_wight")
    public int weight;
    @SerializedName("inter_slotId")
    public String slotId;
    @SerializedName("inter_slotName")
    public String slotName;
  }

  /* configuration of 3rd party sdk expire time & status */
  public class SdkConfig {
    /**
     * One lifetime per network, paired below with a status flag for the same network; Appnext has
     * a status flag but no lifetime.
     */
    @SerializedName("facebook_lifetime")
    public long facebookLifetime;
    @SerializedName("admob_lifetime")
    public long admobLifetime;
    @SerializedName("mopub_lifetime")
    public long mopubLifetime;
    @SerializedName("applovin_lifetime")
    public long applovinLifetime;
    @SerializedName("facebook_status")
    public boolean facebookStatus;
    @SerializedName("admob_status")
    public boolean admobStatus;
    @SerializedName("mopub_status")
    public boolean mopubStatus;
    @SerializedName("applovin_status")
    public boolean applovinStatus;
    @SerializedName("appnext_status")
    public boolean appnextStatus;
  }
}
