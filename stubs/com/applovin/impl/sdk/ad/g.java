/* Stand-in for the AppLovin SDK (see README): the members the app calls; internal names kept. */
package com.applovin.impl.sdk.ad;

import com.applovin.sdk.AppLovinAd;

/** An ad. */
public class g implements AppLovinAd {
}
