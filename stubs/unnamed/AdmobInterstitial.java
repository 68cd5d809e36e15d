/* Stand-in for the Google Mobile Ads SDK (AdMob and Ad Exchange), under the names the app uses (see README): the members the app calls. */
package unnamed;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

/**
 * The interstitial: loads as AdmobStandIn says (the listener is read when the answer comes);
 * show() opens the loaded ad (onAdOpened, later), which closes by itself 3 s later (onAdClosed).
 */
public class AdmobInterstitial {
    private String adUnitId;
    private InterstitialAdListenerBase listener = new InterstitialAdListenerBase() {
    };
    private boolean loaded;

    public AdmobInterstitial(Context context) {
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void setAdListener(InterstitialAdListenerBase listener) {
        this.listener = listener;
    }

    public void loadAd() {
        AdmobStandIn.answer(adUnitId, () -> {
            loaded = true;
            listener.onAdLoaded();
        }, code -> listener.onAdFailedToLoad(code));
    }

    /**
     * Only posts callbacks, closing after 3 s; the Google Mobile Ads interstitial stays on screen
     * until the user closes it.
     */
    public void show() {
        if (loaded) {
            loaded = false;
            Handler handler = new Handler(Looper.getMainLooper());
            handler.post(() -> listener.onAdOpened());
            handler.postDelayed(() -> listener.onAdClosed(), 3000);
        }
    }
}
