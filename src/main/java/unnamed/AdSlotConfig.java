/*
 * Holds one ad slot's settings, filled by Gson from the JSON keys named in each @SerializedName;
 * the AppLovin and Appnext wrappers keep it as slotConfig.
 */
package unnamed;

import com.google.gson.annotations.SerializedName;

public class AdSlotConfig {
  @SerializedName("platform")
  public String platform;
  @SerializedName("type")
  public String type;
  @SerializedName("weight")
  public int weight;
  @SerializedName("admob_type")
  public int admobType;
  @SerializedName("native_style")
  public int nativeStyle;
  @SerializedName("is_no_cache")
  public boolean noCache;
  @SerializedName("key")
  public String key;
  @SerializedName("ad_clcik_enable")
  public int adClickEnable;
}
