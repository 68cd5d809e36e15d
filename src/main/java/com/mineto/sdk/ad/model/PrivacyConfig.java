/*
 * Serializable so InterstitialAdActivity can receive it as its own extra.
 */
package com.mineto.sdk.ad.model;

import java.io.Serializable;

/** The ad's privacy page. */
public class PrivacyConfig implements Serializable {
    public String url;
}
