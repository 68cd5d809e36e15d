/*
 * Starts a view intent for a url from any context, adding the new-task flag so a non-activity
 * context can launch it. Store.launch prefers the Play Store app and can fall back to the browser.
 */
package com.mineto.sdk.util;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

public class BrowserUtils {

    public static void open(Context context, String url) {
        try {
            // If no app can view the url, the failure is logged and nothing opens.
            context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        } catch (ActivityNotFoundException e) {
            Logger.logError(e);
        }
    }

    public static class Store {

        private static final String PLAY_STORE = "com.android.vending";

        /** Opens the url in the Play Store app; where there is none, in the browser if browserFallback is set. */
        public static void launch(Context context, String url, boolean browserFallback) {
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url)).setPackage(PLAY_STORE).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            // Resolving first tells whether the store app is installed; without browserFallback an
            // unresolved url opens nothing.
            if (intent.resolveActivity(context.getPackageManager()) != null) {
                context.startActivity(intent);
            } else if (browserFallback) {
                open(context, url);
            }
        }
    }
}
