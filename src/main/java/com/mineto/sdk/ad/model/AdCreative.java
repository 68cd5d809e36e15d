/*
 * Gson-filled model of one served ad. It is Serializable so it can travel in an intent extra to
 * InterstitialAdActivity.
 */
package com.mineto.sdk.ad.model;

import java.io.Serializable;
import java.util.List;

/**
 * One ad as the server sends it. click_type 1 with a package name opens the store, any other opens
 * click_url in the browser; the urls may be relative to the server (see UrlBuilder).
 */
public class AdCreative implements Serializable {
    /**
     * The key under which the interstitial's listener is kept in InterstitialManager.
     */
    public String adId;
    public String title;
    public String description;
    public String cta;
    public double rating;
    public String iconUrl;
    public String imageUrl;
    public String clickUrl;
    public int clickType;
    public String packageName;
    public List<String> impTrackers;
    public List<String> clickTrackers;
    public AdConfig config;
    public PrivacyConfig privacy;

    public String getAdId() {
        return adId;
    }
}
