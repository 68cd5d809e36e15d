/* Stand-in for the MoPub SDK (see README): the members the app calls. */
package com.mopub.common;

import android.os.Handler;
import android.os.Looper;

/**
 * How the stand-in answers a load for an ad unit id, 100 ms later on the main looper: an id
 * containing "nofill" fails, others fill.
 */
public class StandIn {
    public static void answer(String adUnitId, Runnable filled, Runnable failed) {
        later(String.valueOf(adUnitId).contains("nofill") ? failed : filled);
    }

    public static void later(Runnable runnable) {
        new Handler(Looper.getMainLooper()).postDelayed(runnable, 100);
    }
}
