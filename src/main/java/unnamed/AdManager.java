/*
 * Static entry point: init keeps the application context, stores a first-install time once,
 * registers ConfigUpdateReceiver and starts Charger with a newly built AdConfig. The static
 * adConfig and adConfigInfo change only through updateConfig, which that receiver calls. The ready
 * and showing checks read adConfig. The lock and pause setters change it in place and push it to
 * Charger with appContext, so before init they pass a null context.
 */
package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.IntentFilter;

import com.google.android.aio.bean.AdConfig;
import com.google.android.aio.service.Charger;

public class AdManager {
  static Context appContext;
  static final BroadcastReceiver configReceiver = new ConfigUpdateReceiver();
  /**
   * Starts as a default AdConfig, so the checks and setters have a non-null object before any
   * broadcast arrives.
   */
  static AdConfig adConfig = new AdConfig();
  static AdConfigInfo adConfigInfo = new AdConfigInfo();

  public interface AdCallback {}

  public static void init(Context context, String appId, String channel, final AdCallback callback) {
    appContext = context.getApplicationContext();

    // A stored 0 means no time has been recorded, so only the first init writes one.
    if (PrefUtils.getLong(context, "user_first_install_time", 0L) == 0L) {
      PrefUtils.putLong(context, "user_first_install_time", System.currentTimeMillis());
    }

    DeviceUtils.registerReceiver(appContext, configReceiver, new IntentFilter("mobi.android.adlibrary.CONFIG_UPDATED"));
    // This object goes only to Charger.start; the static adConfig field is not set from it.
    AdConfig config = new AdConfig();
    config.setAppId(appId);
    config.setChannel(channel);
    config.setProductId("3200");
    config.setChargerSlotId("00101");
    config.setLockerSlotId("00701");
    config.setDefenderSlotId("00602");
    config.setNotificationSlotId("00601");
    Charger.start(appContext, config);
  }

  public static void setEnabled(boolean enabled) {}

  public static boolean isAdReady() {
    return ConfigConditions.Condition.check(adConfig);
  }

  /**
   * A null argument keeps the current value, so a broadcast missing one extra changes only the
   * other.
   */
  static void updateConfig(AdConfig config, AdConfigInfo configInfo) {
    if (config != null) {
      adConfig = config;
    }
    if (configInfo != null) {
      adConfigInfo = configInfo;
    }
  }

  public static void setAdLocked(boolean locked) {
    adConfig.setAdLocked(locked);
    Charger.updateAdLocked(appContext, adConfig);
  }

  public static boolean isAdShowing() {
    return ConfigConditions.AD_SHOWING.check(adConfig);
  }

  public static void setAdPaused(boolean paused) {
    adConfig.setAdPaused(paused);
    Charger.updateAdPaused(appContext, adConfig);
  }
}
