/* Stand-in for the Google Mobile Ads SDK (AdMob and Ad Exchange), under the names the app uses (see README): the members the app calls. */
package unnamed;

import android.content.Context;
import android.widget.TextView;

/**
 * The banner view: loads as AdmobStandIn says (the listener is read when the answer comes) and then
 * shows a text made from the ad unit id; a click opens the ad and leaves the app.
 */
public class AdmobBanner extends TextView {
    private String adUnitId;
    private InterstitialAdListenerBase listener = new InterstitialAdListenerBase() {
    };

    public AdmobBanner(Context context) {
        super(context);
        // A click here only fires the listener's callbacks; the Google Mobile Ads banner also
        // opens the ad's landing page.
        setOnClickListener(v -> {
            listener.onAdClicked();
            listener.onAdOpened();
            listener.onAdLeftApplication();
        });
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void setAdListener(InterstitialAdListenerBase listener) {
        this.listener = listener;
    }

    public void loadAd() {
        AdmobStandIn.answer(adUnitId, () -> {
            setText("Banner ad " + adUnitId);
            listener.onAdLoaded();
        }, code -> listener.onAdFailedToLoad(code));
    }
}
