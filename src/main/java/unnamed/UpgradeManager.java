package unnamed;

import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.util.HashMap;
import java.util.concurrent.atomic.AtomicBoolean;

import kiwi.myapplication.R;
import kiwi.myapplication.core.service.DownloadService;
import kiwi.myapplication.model.ConfigModle.data.PojoConfig;
import kiwi.myapplication.model.ConfigModle.data.UpgradeDTO;

public class UpgradeManager {
    final String tag = getClass().getSimpleName();
    private static UpgradeManager instance;
    Context context;
    AtomicBoolean fetching;
    PojoConfig config;
    private AtomicBoolean upgradeChecking;

    public static UpgradeManager getInstance(Context context) {
        if (instance == null) {
            synchronized (UpgradeManager.class) {
                if (instance == null) {
                    instance = new UpgradeManager(context.getApplicationContext());
                }
            }
        }
        return instance;
    }

    private UpgradeManager(Context context) {
        this.context = context;
        fetching = new AtomicBoolean(false);
        upgradeChecking = new AtomicBoolean(false);
    }

    private void showUpgradeNotification(UpgradeDTO config) {
        NotificationManager nm = (NotificationManager) AppContextHolder.getContext().getSystemService(Context.NOTIFICATION_SERVICE);
        String text = config.activity_message.replace("###", config.version_name);
        PendingIntent intent;
        if (TextUtils.isEmpty(config.gp_link)) {
            Intent updateIntent;
            if (!TextUtils.isEmpty(config.download_url)) {
                updateIntent = new Intent(AppContextHolder.getContext(), DownloadService.class);
                updateIntent.putExtra("url", config.download_url);
            } else {
                updateIntent = UpgradeIntents.createDefault(AppContextHolder.getContext());
            }
            intent = PendingIntent.getService(AppContextHolder.getContext(), 0, updateIntent, PendingIntent.FLAG_CANCEL_CURRENT);
        } else {
            Intent playIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(config.gp_link));
            intent = PendingIntent.getActivity(AppContextHolder.getContext(), 0, playIntent, PendingIntent.FLAG_CANCEL_CURRENT);
        }
        NotificationHelper.show(AppContextHolder.getContext(), nm, config.activity_title, text, 10000, intent);
    }



    private void fetchConfig() {
        LogUtil.logObject(tag + " fetchRemoteConfig");
        String urlPrefix = context.getResources().getString(R.string.config_app_full);
        String url = urlPrefix + DensityUtil.getVersionCode(AppContextHolder.getContext());
        HashMap<String, Object> params = new HashMap<>();
        HttpClient.getInstance().request(url, params, new ConfigSaveCallback(this));
    }

    private void fetchConfigWithUpgrade() {
        LogUtil.logObject(tag + " fetchRemoteConfig");
        String urlPrefix = context.getResources().getString(R.string.config_app_full);
        String url = urlPrefix + DensityUtil.getVersionCode(AppContextHolder.getContext());
        HashMap<String, Object> params = new HashMap<>();
        HttpClient.getInstance().request(url, params, new UpgradeCheckCallback(this));
    }


    final void checkUpgrade() {
        String content = PrefUtils.getString(AppContextHolder.getContext(), "config_upgrade");
        if (!TextUtils.isEmpty(content)) {
            Gson gson = new GsonBuilder().create();
            UpgradeDTO upgrade = gson.fromJson(content, UpgradeDTO.class);
            if (upgrade.version_code > DensityUtil.getVersionCode(AppContextHolder.getContext())) {
                showUpgradeNotification(upgrade);
            }
        }
    }


    public void requestConfig() {
        if (fetching.compareAndSet(false, true)) {
            fetchConfig();
        }
    }

    public void requestConfigIfIdle() {
        if (fetching.compareAndSet(false, true)) {
            fetchConfigWithUpgrade();
        }
    }

    public PojoConfig getConfig() {
        if (config == null) {
            requestConfig();
        }
        return config;
    }
}
