/*
 * Broadcast receiver that AdManager registers in init. For the config-updated action it reads an
 * AdConfig and an AdConfigInfo extra through Charger.readExtra and passes both to
 * AdManager.updateConfig, which keeps the old value of either one that is null.
 */
package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.google.android.aio.bean.AdConfig;
import com.google.android.aio.service.Charger;

final class ConfigUpdateReceiver extends BroadcastReceiver {
  @Override
  public void onReceive(Context context, Intent intent) {
    Log.debug(Log.TAG, "onReceive intent:" + intent);
    // A null intent gives a null action, and the constant-first equals then rejects it without
    // throwing.
    final String action = intent != null ? intent.getAction() : null;
    if ("mobi.android.adlibrary.CONFIG_UPDATED".equals(action)) {
      AdConfig config = Charger.readExtra(intent, "config", AdConfig.class);
      AdConfigInfo configInfo = Charger.readExtra(intent, "config_info", AdConfigInfo.class);
      AdManager.updateConfig(config, configInfo);
      Log.debug(Log.TAG,
          "onReceive config:" + PrefsObjectStore.toJsonString(config) + " configInfo:" + PrefsObjectStore.toJsonString(configInfo));
    }
  }
}
