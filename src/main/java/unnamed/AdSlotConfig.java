package unnamed;

public class AdSlotConfig {
  @flu(a = "platform")
  public String platform;
  @flu(a = "type")
  public String type;
  @flu(a = "weight")
  public int weight;
  @flu(a = "admob_type")
  public int admobType;
  @flu(a = "native_style")
  public int nativeStyle;
  @flu(a = "is_no_cache")
  public boolean noCache;
  @flu(a = "key")
  public String key;
  /**
   * The key "ad_clcik_enable" is matched as spelled. Its value is an int, not a boolean.
   */
  @flu(a = "ad_clcik_enable")
  public int adClickEnable;
}
