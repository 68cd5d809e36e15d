/*
 * Carries the starting url; RedirectFollower reads the package-private field directly.
 */
package com.mineto.sdk.ad.redirect;

public class RedirectRequest {

    final String url;

    public RedirectRequest(String url) {
        this.url = url;
    }
}
