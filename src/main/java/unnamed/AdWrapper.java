/*
 * Supplies the Adx pieces to AdapterOwner's shared load path (its listener, its interstitial
 * loader and its native listeners) and reports ad type 2.
 */
package unnamed;

import android.content.Context;

import cn.ads.demo.myadlibrary.internal.ad.bean.AdNode;

/** The Adx adapter (platform "adx"). */
public class AdWrapper extends AdapterOwner {

    public AdWrapper(Context context, AdNode adNode) {
        super(context, adNode);
    }

    @Override
    public int getAdType() {
        return 2;
    }

    @Override
    InterstitialAdListenerBase newListener(AdSlotConfig config) {
        return new AdxAdListener(this, config);
    }

    @Override
    InterstitialAdWrapper loadInterstitial(String key, InterstitialAdListenerBase listener) {
        AdxInterstitial interstitial = new AdxInterstitial(context);
        interstitial.setAdUnitId(key);
        interstitial.setAdListener(listener);
        // Loading starts before wrapping, so the returned wrapper holds an interstitial that is
        // already requesting its ad. The listener set above receives the load result.
        interstitial.loadAd();
        return new InterstitialAdWrapper(context, interstitial, adNode);
    }

    @Override
    void loadNative(AdmobNativeLoader loader, int index) {
        loader.forAppAd(new AdxAppAdListener(this, index)).forContentAd(new AdxContentAdListener(this, index)).loadAd();
    }
}
