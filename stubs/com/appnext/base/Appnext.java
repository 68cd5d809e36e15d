/* Stand-in for the Appnext SDK (see README): the members the app calls; it loads no network ad. */
package com.appnext.base;

import android.content.Context;

public class Appnext {
    /**
     * Empty here; the Appnext SDK initializes itself in this call.
     */
    public static void init(Context context) {
    }
}
