/* Stand-in for the Google Mobile Ads SDK (AdMob and Ad Exchange), under the names the app uses (see README): the members the app calls. */
package unnamed;

import android.os.Handler;
import android.os.Looper;

import java.util.function.IntConsumer;

/**
 * How the stand-in answers a load for an ad unit id, later on the main looper: an id containing
 * "nofill" fails with code 3 (no fill), others fill; an id containing "slow" answers after 10 s,
 * others after 100 ms.
 */
class AdmobStandIn {
    static void answer(String adUnitId, Runnable filled, IntConsumer failed) {
        String id = String.valueOf(adUnitId);
        new Handler(Looper.getMainLooper()).postDelayed(() -> {
            if (id.contains("nofill")) {
                failed.accept(3);
            } else {
                filled.run();
            }
        }, id.contains("slow") ? 10000 : 100);
    }
}
