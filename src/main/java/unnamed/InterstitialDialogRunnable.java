package unnamed;

import android.content.Context;

import com.applovin.adview.AppLovinInterstitialAdDialog;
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

    /**
     * Each run creates a fresh dialog for sdk and context and shows it for adZone. Nothing is kept
     * between runs.
     */
    @Override
    public void run() {
        InterstitialAdDialogCreatorImpl utils = new InterstitialAdDialogCreatorImpl();
        AppLovinInterstitialAdDialog dialog = utils.createInterstitialAdDialog(this.sdk, this.context);
        dialog.show(adZone);
    }
}
