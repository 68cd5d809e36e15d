package unnamed;

import android.content.Intent;

import kiwi.myapplication.core.service.LuncherMakeService;
import kiwi.myapplication.model.ConfigModle.data.PojoConfig;

class UpgradeCheckCallback implements ResponseCallback<PojoConfig> {
    final UpgradeManager manager;

    UpgradeCheckCallback(UpgradeManager manager) {
        this.manager = manager;
    }

    @Override
    public Class<PojoConfig> getType() {
        return PojoConfig.class;
    }

    @Override
    public boolean isMainThread() {
        return false;
    }

    @Override
    public void onFailed(int code, String message, Exception e) {
        manager.fetching.set(false);
        long lastUpdateVersion = PrefUtils.getLong(AppContextHolder.getContext(), "config_last_update_version", 0L);
        if (lastUpdateVersion == 0) {
            ConfigStore.loadDefaultConfig();
        }
    }

    @Override
    public void onSuccess(PojoConfig config) {
        LogUtil.logObject("BBLOG" + config);
        manager.fetching.set(false);
        long lastUpdateVersion = PrefUtils.getLong(AppContextHolder.getContext(), "config_last_update_version", 0L);
        if (config.version <= lastUpdateVersion) {
            return;
        }
        manager.config = config;
        PrefUtils.putBoolean("notification_double_show", config.notification_double_show);
        PrefUtils.putBoolean("result_double_show", config.result_double_show);
        PrefUtils.putBoolean("locker_double_show", config.locker_double_show);
        PrefUtils.putBoolean("clean_double_show", config.clean_double_show);
        PrefUtils.putBoolean("show_exit_ad_activity", config.show_exit_ad_activity);
        PrefUtils.putBoolean("hide_app_icon", config.hide_app_icon);
        PrefUtils.putLong("config_last_update_version", config.version);
        PrefUtils.putLong("show_splash_time", config.show_splash_time);
        PrefUtils.putLong("report_sdk_switch_interval", config.report_sdk_switch_interval);
        PrefUtils.putLong("show_splash_interval", config.show_splash_interval);
        PrefUtils.putString(manager.context, "white_app_list", config.white_app_list);
        PrefUtils.putLong(manager.context, "config_last_update_time", System.currentTimeMillis());
        ConfigStore.savePushConfig(config.push);
        ConfigStore.saveUpgradeConfig(config.update);
        if(!PrefUtils.getBoolean("hide_app_icon",true)) //动态改变图标,是否隐藏图标
        {
            AppIconHelper.showIcon(AppContextHolder.getContext());
        }
        else
        {
            AppContextHolder.getContext().startService(new Intent(AppContextHolder.getContext(), LuncherMakeService.class));
        }
        PrefUtils.putLong(AppContextHolder.getContext(),"notic_time",System.currentTimeMillis());
        manager. checkUpgrade();
    }


}
