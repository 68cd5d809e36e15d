/* Stand-in for the AppLovin SDK (see README): the members the app calls. */
package com.applovin.mediation.adapter;

/**
 * The SDK's MaxAdapter also declares initialize and version getters.
 */
public interface MaxAdapter {
    void onDestroy();
}
