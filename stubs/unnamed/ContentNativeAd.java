/* Stand-in for the Google Mobile Ads SDK (AdMob and Ad Exchange), under the names the app uses (see README): the members the app calls. */
package unnamed;

/** A loaded content ad. */
public class ContentNativeAd extends NativeContentAd {
    public interface OnLoadedListener {
        void onContentNativeAdLoaded(ContentNativeAd ad);
    }

    ContentNativeAd(String adUnitId) {
        super(adUnitId);
    }
}
