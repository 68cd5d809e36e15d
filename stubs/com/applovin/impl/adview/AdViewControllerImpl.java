/* Stand-in for the AppLovin SDK (see README): the members the app calls; internal names kept. */
package com.applovin.impl.adview;

/** An ad view's controller: the stand-in's clicks are never invalidated and it has no overlay. */
public class AdViewControllerImpl {
    public boolean isForegroundClickInvalidated() {
        return false;
    }

    public void removeClickTrackingOverlay() {
    }
}
