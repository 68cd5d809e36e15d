/* Stand-in for the Appnext SDK (see README): the members the app calls; it loads no network ad. */
package com.appnext.core;

import android.os.Handler;
import android.os.Looper;

/**
 * How the stand-in answers a load for a placement id, later on the main looper: an id containing
 * "nofill" fails with "No Ads", others fill; an id containing "slow" answers after 10 s, others
 * after 100 ms.
 */
public class StandIn {
    public interface Answer {
        void filled();

        void failed(String error);
    }

    public static void answer(String placementId, Answer answer) {
        String id = String.valueOf(placementId);
        new Handler(Looper.getMainLooper()).postDelayed(() -> {
            if (id.contains("nofill")) {
                answer.failed("No Ads");
            } else {
                answer.filled();
            }
        }, id.contains("slow") ? 10000 : 100);
    }
}
