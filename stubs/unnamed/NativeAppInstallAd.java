/* Stand-in for the Google Mobile Ads SDK (AdMob and Ad Exchange), under the names the app uses (see README): the members the app calls. */
package unnamed;

import java.util.List;

/** The app-install ad: texts made from the ad unit id, no images. */
public class NativeAppInstallAd {
    private final String id;

    NativeAppInstallAd(String adUnitId) {
        id = adUnitId;
    }

    public CharSequence getHeadline() {
        return "App ad " + id;
    }

    public List<AdmobNativeAd.Image> getImages() {
        return null;
    }

    public CharSequence getBody() {
        return "A stand-in app-install ad for unit " + id;
    }

    public AdmobNativeAd.Image getIcon() {
        return null;
    }

    public CharSequence getCallToAction() {
        return "Install";
    }

    /**
     * Fixed here, as are store and price; the Google Mobile Ads ad reports the advertised app's.
     */
    public double getStarRating() {
        return 4.5;
    }

    public CharSequence getStore() {
        return "Store";
    }

    public CharSequence getPrice() {
        return "Free";
    }
}
