/*
 * Server plumbing shared by both ad formats. fetch builds the /ad request and runs it on a
 * TaskRunner thread. It decodes the body with Gson into an Answer, then calls the callback on the
 * UI thread. Network, status and parse failures all end in onError. impression and click hand the
 * creative's tracker lists to ReportSender, and click also opens the target through
 * AdClickHandler.
 */
package com.mineto.sdk.ad;

import android.net.Uri;

import com.google.gson.FieldNamingPolicy;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonParseException;
import com.mineto.MinetoAdError;
import com.mineto.ad.action.AdClickHandler;
import com.mineto.ad.action.ContextHolder;
import com.mineto.ad.action.ReportSender;
import com.mineto.sdk.ad.model.AdCreative;
import com.mineto.sdk.http.HttpRequest;
import com.mineto.sdk.task.TaskRunner;
import com.mineto.sdk.url.UrlBuilder;
import com.mineto.sdk.util.DeviceInfo;
import com.mineto.sdk.util.Logger;

import java.net.HttpURLConnection;

/**
 * What the ad formats share: fetch an ad for a placement from the server (GET /ad, answered with
 * {"code":0,"ad":{...}} or {"code":..,"msg":".."}), report its impression, handle its click.
 */
public class AdServer {

    public interface Callback {
        void onLoaded(AdCreative ad);

        void onError(MinetoAdError error);
    }

    /**
     * Gson target for the answer; code is not read, so success depends only on ad being non-null.
     */
    private static class Answer {
        String msg;
        AdCreative ad;
    }

    /**
     * Maps snake_case JSON keys onto the camelCase fields, so imp_trackers fills impTrackers.
     */
    private static final Gson gson = new GsonBuilder().setFieldNamingPolicy(FieldNamingPolicy.LOWER_CASE_WITH_UNDERSCORES).create();

    /** Fetches in the background; the result reaches the callback later, on the UI thread. */
    public static void fetch(final String placementId, final Callback callback) {
        TaskRunner.runInBackground(() -> {
            // Uri.encode keeps a placement id containing '&' or spaces from breaking the query.
            // UrlBuilder.build then appends app_id with '&'.
            HttpRequest request = new HttpRequest(UrlBuilder.build("/ad?placement_id=" + Uri.encode(placementId)), HttpRequest.Method.GET);
            request.setUserAgent(DeviceInfo.getUserAgent(ContextHolder.getInstance().getContext()));
            final int status = request.execute();
            Answer parsed = null;
            try {
                // Only a 200 answer is parsed; any other status, including -1 from a failed
                // connection, leaves parsed null.
                parsed = status == HttpURLConnection.HTTP_OK ? gson.fromJson(request.getBody(), Answer.class) : null;
            } catch (JsonParseException e) {
                Logger.logError(e);
            }
            // Copied into a final local so the UI-thread lambda can capture it.
            final Answer answer = parsed;
            TaskRunner.runOnUiThread(() -> {
                if (answer != null && answer.ad != null) {
                    callback.onLoaded(answer.ad);
                } else {
                    // A parsed answer without an ad passes on the server's msg. Otherwise the
                    // status is reported, e.g. "server answered 500" or "server answered -1".
                    callback.onError(new MinetoAdError(answer != null ? answer.msg : "server answered " + status));
                }
            });
        });
    }

    public static void impression(AdCreative ad) {
        ReportSender.getInstance().report(ad.impTrackers);
    }

    public static void click(AdCreative ad) {
        ReportSender.getInstance().report(ad.clickTrackers);
        // The click url gets the app id appended; clickType and packageName go along so
        // AdClickHandler can choose how to open it.
        AdClickHandler.getInstance().openStore(UrlBuilder.build(ad.clickUrl), ad.clickType, ad.packageName);
    }
}
