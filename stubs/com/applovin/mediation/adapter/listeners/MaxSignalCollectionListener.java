/* Stand-in for the AppLovin SDK (see README): the members the app calls. */
package com.applovin.mediation.adapter.listeners;

public interface MaxSignalCollectionListener {
    void onSignalCollected(String signal);

    void onSignalCollectionFailed(String error);
}
