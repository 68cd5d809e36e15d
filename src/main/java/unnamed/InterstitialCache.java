package unnamed;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

public class InterstitialCache {

    private static InterstitialCache instance;
    Map<String, NativeAdView> cache = new HashMap<>();
    private Context context;

    InterstitialCache(Context context) {
        this.context = context.getApplicationContext();
    }

    public static InterstitialCache getInstance(Context context) {
        if (instance == null) {
            synchronized (InterstitialCache.class) {
                if (instance == null) {
                    instance = new InterstitialCache(context);
                }
            }
        }
        return instance;
    }

    private void loadAd(final String posId, int limit, int highFloor) {
        AdRequest request = new AdRequest.Builder(context, posId)
                .setAutoShow(false)
                .setCacheOnly(true)
                .setLimit(limit)
                .setHighFloor(highFloor)
                .build();
        AdConfigManager.getInstance().showAd(context, request, new InterstitialLoadListener(this, posId));
    }

    public NativeAdView take(String posId) {
        NativeAdView ad = cache.get(posId);
        if (ad != null) {
            cache.remove(posId);
            return ad;
        }
        return null;
    }

    public void clear() {
        cache.clear();
    }

    public void preloadIfAbsent(String posId, int averageFloor, int highFloor) {
        if (AdConfigManager.getInstance().isCacheAvailable(posId)) {
            return;
        }
        NativeAdView ad = cache.get(posId);
        if (ad == null) {
            loadAd(posId, averageFloor, highFloor);
        }
    }

    public boolean contains(String posId) {
        NativeAdView ad = cache.get(posId);
        return ad != null;
    }
}
