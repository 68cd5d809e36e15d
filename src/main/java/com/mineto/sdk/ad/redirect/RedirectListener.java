/*
 * Results of a RedirectFollower run: the starting url and where it ended, or a description of why
 * it failed.
 */
package com.mineto.sdk.ad.redirect;

public interface RedirectListener {
    void onFailure(String errorDescription);

    void onSuccess(String url, String redirectUrl);
}
