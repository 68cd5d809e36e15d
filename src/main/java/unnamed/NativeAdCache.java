package unnamed;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

public class NativeAdCache {

    private static NativeAdCache instance;
    Map<String, InterstitialAdWrapper> cache = new HashMap<>();
    private Context context;

    NativeAdCache(Context context) {
        this.context = context.getApplicationContext();
    }

    public static NativeAdCache getInstance(Context context) {
        if (instance == null) {
            synchronized (NativeAdCache.class) {
                if (instance == null) {
                    instance = new NativeAdCache(context);
                }
            }
        }
        return instance;
    }

    private void loadAd(final String posId) {
        AdRequest request = new AdRequest.Builder(context, posId)
                .setAutoShow(false)
                .setCacheOnly(true)
                .build();
        AdConfigManager.getInstance().showAd(context, request, new NativeAdLoadListener(this, posId));
    }

    public InterstitialAdWrapper take(String posId) {
        InterstitialAdWrapper ad = cache.get(posId);
        if (ad != null) {
            cache.remove(posId);
            return ad;
        }
        return null;
    }

    public void clear() {
        cache.clear();
    }

    public void preloadIfAbsent(String posId) {
        if (AdConfigManager.getInstance().isCacheAvailable(posId)) {
            return;
        }
        InterstitialAdWrapper ad = cache.get(posId);
        if (ad == null) {
            loadAd(posId);
        }
    }
}
