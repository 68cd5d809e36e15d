/* Stand-in for the Facebook Audience Network SDK (see README): the members the app calls. */
package com.facebook.ads;

import android.os.Handler;
import android.os.Looper;

/**
 * How the stand-in answers a load for a placement id, 100 ms later on the main looper: an id
 * containing "nofill" fails with error 1001 "No fill", others fill.
 */
class StandInFill {
    interface Answer {
        void filled();

        void failed(AdError error);
    }

    static void answer(String placementId, Answer answer) {
        later(() -> {
            if (String.valueOf(placementId).contains("nofill")) {
                answer.failed(new AdError(1001, "No fill"));
            } else {
                answer.filled();
            }
        }, 100);
    }

    static void later(Runnable runnable, long ms) {
        new Handler(Looper.getMainLooper()).postDelayed(runnable, ms);
    }
}
