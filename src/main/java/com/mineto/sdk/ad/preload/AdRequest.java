/*
 * A Runnable that follows a click url's redirect chain on whatever thread runs it, for example a
 * RequestQueue background thread. It posts the outcome to the callback on the UI thread. setUrl
 * must come before run, since run reads the url.
 */
package com.mineto.sdk.ad.preload;

import android.content.Context;

import com.mineto.sdk.ad.redirect.RedirectFollower;
import com.mineto.sdk.ad.redirect.RedirectListener;
import com.mineto.sdk.ad.redirect.RedirectRequest;
import com.mineto.sdk.task.TaskRunner;

/** Loads a click url ahead of time: follows its redirects and hands where they end to the callback, on the UI thread. */
public class AdRequest implements Runnable {

    public interface Callback {
        void onFinish(String url, String finalUrl, boolean success);
    }

    private final Callback callback;
    /**
     * Set after construction and handed back unchanged as the callback's first argument, next to
     * the final url.
     */
    private String url;

    public AdRequest(Context context, Callback callback) {
        this.callback = callback;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    @Override
    public void run() {
        // Calls run rather than follow, so the redirects are followed on the current thread, not
        // on a new background task.
        new RedirectFollower(new RedirectRequest(url), new RedirectListener() {
            @Override
            public void onFailure(String errorDescription) {
                // On failure the callback gets a null final url and success false.
                finish(null, false);
            }

            @Override
            public void onSuccess(String url, String redirectUrl) {
                finish(redirectUrl, true);
            }
        }).run();
    }

    private void finish(final String finalUrl, final boolean success) {
        TaskRunner.runOnUiThread(() -> callback.onFinish(url, finalUrl, success));
    }
}
