/* Stand-in for the Google Mobile Ads SDK (AdMob and Ad Exchange), under the names the app uses (see README): the members the app calls. */
package unnamed;

/** A loaded app-install ad. */
public class AppNativeAd extends NativeAppInstallAd {
    public interface OnLoadedListener {
        void onAppNativeAdLoaded(AppNativeAd ad);
    }

    AppNativeAd(String adUnitId) {
        super(adUnitId);
    }
}
