package unnamed;

import android.content.Context;

import cn.ads.demo.myadlibrary.internal.ad.bean.AdNode;

import com.google.gson.Gson;

import java.util.List;

/**
 * The ad library's config store: the ad config last fetched (ConfigDownloader), kept in the
 * preferences so that it is there at the next start. One store per application.
 */
public class AdConfig {
    static final String KEY = "ad_config";
    private static AdConfig instance;
    private final Context context;
    private RemoteConfig configData;

    public static synchronized AdConfig getInstance(Context context) {
        Context app = context.getApplicationContext();
        if (instance == null || instance.context != app) {
            instance = new AdConfig(app);
        }
        return instance;
    }

    private AdConfig(Context context) {
        this.context = context;
        configData = new Gson().fromJson(PrefUtils.getString(context, KEY), RemoteConfig.class);
    }

    void save(String json, RemoteConfig config) {
        PrefUtils.putString(context, KEY, json);
        configData = config;
    }

    /** The config, or null before the first fetch. */
    public RemoteConfig getConfigData() {
        return configData;
    }

    public List<AdNode> getAdList() {
        return configData == null ? null : configData.adSlotConfigs;
    }

    public AdNode getNode(String slotId) {
        if (getAdList() != null) {
            for (AdNode node : getAdList()) {
                if (node.slot_id.equals(slotId)) {
                    return node;
                }
            }
        }
        return null;
    }

    /** The lifetime of a loaded native ad in ms ("applovin_lifetime"; 0: unset). */
    public long getCacheTime() {
        return configData == null || configData.sdkConfig == null ? 0 : configData.sdkConfig.applovinLifetime;
    }

    /** The lifetime of a loaded AdMob or Adx native ad in ms ("admob_lifetime"; 0: unset). */
    public long getAdmobCacheTime() {
        return configData == null || configData.sdkConfig == null ? 0 : configData.sdkConfig.admobLifetime;
    }

    /** The lifetime of a loaded Facebook native ad in ms ("facebook_lifetime"; 0: unset). */
    public long getAdExpireTime() {
        return configData == null || configData.sdkConfig == null ? 0 : configData.sdkConfig.facebookLifetime;
    }

    /** The lifetime of a loaded MoPub native ad in ms ("mopub_lifetime"; 0: unset). */
    public long getMopubCacheTime() {
        return configData == null || configData.sdkConfig == null ? 0 : configData.sdkConfig.mopubLifetime;
    }

    /** The lifetime of a loaded com.mineto native ad: the config has no key for it, so 0 (unset). */
    public long getMinetoCacheTime() {
        return 0;
    }
}
