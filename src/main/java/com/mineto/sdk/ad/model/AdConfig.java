/*
 * Server limits on using an ad; InterstitialAd.showAd reads expire.
 */
package com.mineto.sdk.ad.model;

import java.io.Serializable;

/** How the server lets an ad be used: expire is the minutes a loaded ad stays fit to show. */
public class AdConfig implements Serializable {
    public int expire;
}
