/* Stand-in for the AppLovin SDK (see README): the members the app calls. */
package com.applovin.mediation;

/**
 * The SDK's listener also has load-failure and display-failure callbacks.
 */
public interface MaxAdListener {
    void onAdLoaded(MaxAd ad);

    void onAdDisplayed(MaxAd ad);

    void onAdHidden(MaxAd ad);

    void onAdClicked(MaxAd ad);
}
