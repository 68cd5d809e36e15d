/*
 * Finds where a url finally leads. It requests with automatic redirects off and follows each 3xx
 * Location itself. It stops at a non-redirect answer, at a store link, or after ten redirects.
 * follow runs this on a TaskRunner thread, while run works on the caller's thread. The listener is
 * called on that same working thread.
 */
package com.mineto.sdk.ad.redirect;

import android.net.Uri;

import com.mineto.sdk.task.TaskRunner;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URI;
import java.net.URL;

/**
 * Follows a url's HTTP redirects one by one, up to the first answer that is no redirect or to a
 * store link (market:// or Play, which it does not load), and tells the listener where it ended.
 */
public class RedirectFollower implements Runnable {

    private static final int MAX_REDIRECTS = 10;

    private final RedirectRequest request;
    private final RedirectListener listener;

    public RedirectFollower(RedirectRequest request, RedirectListener listener) {
        this.request = request;
        this.listener = listener;
    }

    /** Follows in the background. */
    public void follow() {
        TaskRunner.runInBackground(this);
    }

    @Override
    public void run() {
        String url = request.url;
        try {
            // A url that is already a store link ends the loop before any request is made.
            for (int redirects = 0; !isStore(url); redirects++) {
                // After ten requests have each answered with a redirect, the next target is not
                // requested and the run fails; the message names the starting url.
                if (redirects == MAX_REDIRECTS) {
                    listener.onFailure("too many redirects: " + request.url);
                    return;
                }
                HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
                // Off so each Location can be checked for a store link before anything loads it.
                connection.setInstanceFollowRedirects(false);
                connection.setConnectTimeout(8000);
                connection.setReadTimeout(8000);
                int status = connection.getResponseCode();
                String location = connection.getHeaderField("Location");
                // Only the status and Location header are used, so the connection is closed
                // without reading the body.
                connection.disconnect();
                // A non-3xx status, or a 3xx without Location, ends the chain as success with the
                // current url, even for a 404 or 500.
                if (status / 100 != 3 || location == null) {
                    break;
                }
                // A relative Location such as /next is resolved against the current url, keeping
                // its scheme and host.
                url = URI.create(url).resolve(location).toString();
            }
        } catch (IOException | IllegalArgumentException e) {
            // IllegalArgumentException covers malformed urls rejected by URI.create as well as
            // network errors reported as IOException.
            listener.onFailure(e.toString());
            return;
        }
        listener.onSuccess(request.url, url);
    }

    /**
     * Matches the market: scheme or the Play web host; any other url is requested like a normal
     * hop.
     */
    private static boolean isStore(String url) {
        Uri uri = Uri.parse(url);
        return "market".equals(uri.getScheme()) || "play.google.com".equals(uri.getHost());
    }
}
