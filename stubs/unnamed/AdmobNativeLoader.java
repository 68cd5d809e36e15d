/* Stand-in for the Google Mobile Ads SDK (AdMob and Ad Exchange), under the names the app uses (see README): the members the app calls. */
package unnamed;

import android.content.Context;

/**
 * The native ad loader: loads as AdmobStandIn says and serves a content ad when the id contains
 * "content" and a content listener is set, else an app-install ad; failures go to the ad listener.
 */
public class AdmobNativeLoader {
    private final String adUnitId;
    private AppNativeAd.OnLoadedListener appListener;
    private ContentNativeAd.OnLoadedListener contentListener;
    private InterstitialAdListenerBase listener;

    public AdmobNativeLoader(Context context, String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public AdmobNativeLoader forAppAd(AppNativeAd.OnLoadedListener listener) {
        appListener = listener;
        return this;
    }

    public AdmobNativeLoader forContentAd(ContentNativeAd.OnLoadedListener listener) {
        contentListener = listener;
        return this;
    }

    public AdmobNativeLoader withAdListener(InterstitialAdListenerBase listener) {
        this.listener = listener;
        return this;
    }

    public void loadAd() {
        AdmobStandIn.answer(adUnitId, () -> {
            if (contentListener != null && (adUnitId.contains("content") || appListener == null)) {
                contentListener.onContentNativeAdLoaded(new ContentNativeAd(adUnitId));
            } else {
                appListener.onAppNativeAdLoaded(new AppNativeAd(adUnitId));
            }
        }, code -> listener.onAdFailedToLoad(code));
    }
}
