/*
 * Wraps the creation and showing of an interstitial ad dialog for the stored SDK, context and zone
 * as a Runnable, so it can be posted to a thread or handler.
 */
package unnamed;

import android.content.Context;

import com.applovin.impl.adview.InterstitialAdDialogCreatorImpl;
import com.applovin.sdk.AppLovinSdk;

public final class InterstitialDialogRunnable implements Runnable {
    final AppLovinSdk sdk;
    final Context context;
    final String adZone;

    public InterstitialDialogRunnable(AppLovinSdk sdk, Context context, String adZone) {
        this.sdk = sdk;
        this.context = context;
        this.adZone = adZone;
    }

    @Override
    public void run() {
        new InterstitialAdDialogCreatorImpl().createInterstitialAdDialog(this.sdk, this.context).show(adZone);
    }
}
