package unnamed;

import android.text.TextUtils;

import com.google.gson.Gson;

import java.io.IOException;
import java.io.InputStreamReader;

import kiwi.myapplication.model.ConfigModle.data.PojoConfig;
import kiwi.myapplication.model.ConfigModle.data.PojoPush;
import kiwi.myapplication.model.ConfigModle.data.UpgradeDTO;

public class ConfigStore {
    private static String TAG = "glz";

    public static void loadDefaultConfig() {
        InputStreamReader reader = null;
        try {
            reader = new InputStreamReader(AppContextHolder.getContext().getAssets().open("app_config.json"), "UTF-8");
            Gson gson = new Gson();
            PojoConfig config = gson.fromJson(reader, PojoConfig.class);
            PrefUtils.putLong("show_splash_time", config.show_splash_time);
            PrefUtils.putLong("show_splash_interval", config.show_splash_interval);
            PrefUtils.putLong("report_sdk_switch_interval", config.report_sdk_switch_interval);
            PrefUtils.putString(AppContextHolder.getContext(), "white_app_list", config.white_app_list);
            savePushConfig(config.push);
        } catch (Exception e) {
            LogUtil.logObject(TAG + " newDefaultConfig error:" + e.getMessage());
        } finally {
            if (reader != null) {
                try {
                    reader.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }

    }

    public static void savePushConfig(PojoPush config) {
        Gson gson = new Gson();
        String content = gson.toJson(config);
        LogUtil.logObject(TAG + " saveToLocal " + content);
        if (!TextUtils.isEmpty(content)) {
            savePushLimits(config);
        }
    }

    public static void saveUpgradeConfig(UpgradeDTO config) {
        Gson gson = new Gson();
        String content = gson.toJson(config);
        LogUtil.logObject(TAG + " saveToLocal " + content);
        if (!TextUtils.isEmpty(content)) {
            PrefUtils.putString(AppContextHolder.getContext(), "config_upgrade", content);
        }
    }

    public static void savePushLimits(PojoPush pushConfig) {
        PrefUtils.putLong("config_push_max_times", pushConfig.push_max_times);
        PrefUtils.putLong("config_push_new_user_day", pushConfig.push_new_user_day);
        PrefUtils.putLong("config_push_new_user_day_max_times", pushConfig.push_new_user_day_max_times);
        PrefUtils.putLong("config_push_old_user_day_max_times", pushConfig.push_old_user_day_max_times);
        PrefUtils.putLong("appexittoast_priority", pushConfig.app_exit_toast.priority);
        PrefUtils.putLong("appexittoast_push_day_max_times", pushConfig.app_exit_toast.push_day_max_times);
        PrefUtils.putLong("newinstallappnotice_priority", pushConfig.new_install_app_notice.priority);
        PrefUtils.putLong("privacycleannotice_priority", pushConfig.privacy_clean_notice.priority);
        PrefUtils.putLong("privacycleannotice_push_day_max_times", pushConfig.privacy_clean_notice.push_day_max_times);
        PrefUtils.putLong("memorycleannotice_priority", pushConfig.memory_clean_notice.priority);
        PrefUtils.putLong("memorycleannotice_push_day_max_times", pushConfig.memory_clean_notice.push_day_max_times);
        PrefUtils.putLong("memorycleannotice_threshold", pushConfig.memory_clean_notice.threshold);
        PrefUtils.putLong("ramaccelerate_priority", pushConfig.ram_accelerate_percent.priority);
        PrefUtils.putLong("ramaccelerate_push_day_max_times", pushConfig.ram_accelerate_percent.push_day_max_times);
        PrefUtils.putLong("ramaccelerate_threshold", pushConfig.ram_accelerate_percent.threshold);
        PrefUtils.putLong("cpucooler_priority", pushConfig.cpu_cooler.priority);
        PrefUtils.putLong("cpucooler_push_day_max_times", pushConfig.cpu_cooler.push_day_max_times);
        PrefUtils.putLong("cpucooler_threshold", pushConfig.cpu_cooler.threshold);
        PrefUtils.putLong("batterysaver_priority", pushConfig.battery_saver.priority);
        PrefUtils.putLong("batterysaver_push_day_max_times", pushConfig.battery_saver.push_day_max_times);
        PrefUtils.putLong("batterysaver_threshold", pushConfig.battery_saver.threshold);
        PrefUtils.putLong("junkclean_priority", pushConfig.junk_clean.priority);
        PrefUtils.putLong("junkclean_push_day_max_times", pushConfig.junk_clean.push_day_max_times);
        PrefUtils.putLong("junkclean_threshold", pushConfig.junk_clean.threshold);
        PrefUtils.putLong("scan_priority", pushConfig.scan.priority);
        PrefUtils.putLong("scan_push_day_max_times", pushConfig.scan.push_day_max_times);
        PrefUtils.putLong("scan_threshold", pushConfig.scan.threshold);
    }
}
