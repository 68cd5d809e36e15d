/* Stand-in for the Appnext SDK (see README): the members the app calls; it loads no network ad. */
package com.appnext.core.callbacks;

public interface OnAdClosed {
    void onAdClosed();
}
