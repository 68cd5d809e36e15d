/* Stand-in for the AppLovin SDK (see README): the members the app calls. */
package com.applovin.sdk;

public interface AppLovinAd {
}
