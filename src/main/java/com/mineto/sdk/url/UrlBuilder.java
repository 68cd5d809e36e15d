/*
 * Turns server-relative paths into absolute urls using the mineto_server string resource. build
 * also appends the app id as a query parameter.
 */
package com.mineto.sdk.url;

import android.net.Uri;

import com.mineto.MinetoSDK;
import com.mineto.ad.action.ContextHolder;

import kiwi.myapplication.R;

/** The server's urls: a url starting with '/' is relative to the server setting R.string.mineto_server. */
public class UrlBuilder {

    /** The url made absolute, with the common parameters (the app id). */
    public static String build(String url) {
        String absolute = buildImage(url);
        // Picks '&' when a query already exists: "/ad?placement_id=7" ends with "&app_id=…", while
        // "/p" gets "?app_id=…".
        return absolute + (absolute.contains("?") ? "&" : "?") + "app_id=" + Uri.encode(MinetoSDK.getInstance().getAppId());
    }

    /** The url made absolute, without parameters. */
    public static String buildImage(String url) {
        // Needs ContextHolder to hold a context for the resource lookup; urls not starting with
        // '/' pass through unchanged.
        return url.startsWith("/") ? ContextHolder.getInstance().getContext().getString(R.string.mineto_server) + url : url;
    }
}
