/* Stand-in for the Google Mobile Ads SDK (AdMob and Ad Exchange), under the names the app uses (see README): the members the app calls. */
package unnamed;

import android.content.Context;

/** The interstitial of an Ad Exchange unit: the same as AdmobInterstitial. */
public class AdxInterstitial extends AdmobInterstitial {
    public AdxInterstitial(Context context) {
        super(context);
    }
}
