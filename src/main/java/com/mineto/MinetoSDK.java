package com.mineto;

import android.content.Context;

import com.google.gson.Gson;
import com.mineto.ad.action.ContextHolder;
import com.mineto.sdk.http.HttpRequest;
import com.mineto.sdk.task.TaskRunner;
import com.mineto.sdk.url.UrlBuilder;
import com.mineto.sdk.util.Logger;

import java.net.HttpURLConnection;

/**
 * The SDK's entry: init keeps the context and the app id, then asks the ad server whether GDPR
 * applies to this user.
 */
public class MinetoSDK {

    private static final MinetoSDK instance = new MinetoSDK();

    private String appId;
    private GDPRStatusCheckListener gdprListener;

    private static class InitAnswer {
        boolean gdpr;
    }

    public static MinetoSDK getInstance() {
        return instance;
    }

    /** The answer of the GDPR check reaches the listener later, on the UI thread, so one set after init gets it. */
    public void init(Context context, String appId) {
        ContextHolder.getInstance().setContext(context);
        this.appId = appId;
        TaskRunner.runInBackground(() -> {
            HttpRequest request = new HttpRequest(UrlBuilder.build("/sdk/init"), HttpRequest.Method.GET);
            if (request.execute() == HttpURLConnection.HTTP_OK) {
                final boolean gdpr = new Gson().fromJson(request.getBody(), InitAnswer.class).gdpr;
                TaskRunner.runOnUiThread(() -> {
                    if (gdprListener != null) {
                        gdprListener.checked(gdpr);
                    }
                });
            }
        });
    }

    public void setAdDebugModel(boolean debug) {
        Logger.debug = debug;
    }

    public void setGDPRStatusCheckListener(GDPRStatusCheckListener listener) {
        gdprListener = listener;
    }

    public String getAppId() {
        return appId;
    }
}
