/*
 * Runs one asynchronous HTTP fetch on a shared OkHttp client and parses the body with Gson on the
 * callback thread. Every outcome then moves to the main thread before the stored config, the
 * static network switches or the listener are touched. A transport failure, a non-2xx response and
 * a body without slot configs all end with the same failure call, so the caller cannot tell them
 * apart.
 */
package unnamed;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.format.DateUtils;

import com.google.gson.Gson;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Fetches the ad config, stores it (AdConfig) and sets the network switches from its SDK_Config;
 * then tells the listener, on the main thread, with code 0 and the time until the next fetch
 * ("refresh_frequence", in hours), or with code 1 and time 0 when the fetch failed.
 */
public class ConfigDownloader {
    /**
     * One client for all fetches, so every fetch shares its connection pool and dispatcher.
     */
    private static final OkHttpClient client = new OkHttpClient();

    public static void download(final Context context, String url, final NextLoadTimeListener listener) {
        // OkHttp calls back on its own threads; this handler moves the results to the main thread.
        final Handler main = new Handler(Looper.getMainLooper());
        client.newCall(new Request.Builder().url(url).build()).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                AdLog.w(AdLog.TAG, "ad config not fetched: " + e);
                main.post(() -> listener.onNextLoadTime(0, 1));
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // A non-2xx response leaves json null; Gson returns null for a null string, which
                // lands in the failure branch below.
                final String json = response.isSuccessful() ? response.body().string() : null;
                // The body has already been read into a string, so the response can be released
                // before parsing.
                response.close();
                final RemoteConfig config = new Gson().fromJson(json, RemoteConfig.class);
                main.post(() -> {
                    if (config == null || config.adSlotConfigs == null) {
                        AdLog.w(AdLog.TAG, "ad config not fetched: " + response.code());
                        listener.onNextLoadTime(0, 1);
                        return;
                    }
                    // Reached only after the slot check passed, so a body without slot configs
                    // never replaces the stored config.
                    AdConfig.getInstance(context).save(json, config);
                    // Without an SDK_Config, the switches keep whatever values they held before.
                    if (config.sdkConfig != null) {
                        AdConfigManager.facebookEnabled = config.sdkConfig.facebookStatus;
                        AdConfigManager.admobEnabled = config.sdkConfig.admobStatus;
                        AdConfigManager.mopubEnabled = config.sdkConfig.mopubStatus;
                        AdConfigManager.applovinEnabled = config.sdkConfig.applovinStatus;
                        AdConfigManager.appnextEnabled = config.sdkConfig.appnextStatus;
                    }
                    // For example, refresh_frequence 6 gives 6 × 3,600,000 = 21,600,000 ms until
                    // the next fetch.
                    listener.onNextLoadTime(config.refreshFrequency * DateUtils.HOUR_IN_MILLIS, 0);
                });
            }
        });
    }
}
