/* Stand-in for the Google Mobile Ads SDK (AdMob and Ad Exchange), under the names the app uses (see README): the members the app calls. */
package unnamed;

import java.util.List;

/** The content ad: texts made from the ad unit id, no images. */
public class NativeContentAd {
    private final String id;

    NativeContentAd(String adUnitId) {
        id = adUnitId;
    }

    public CharSequence getHeadline() {
        return "Content ad " + id;
    }

    public List<AdmobNativeAd.Image> getImages() {
        return null;
    }

    public CharSequence getBody() {
        return "A stand-in content ad for unit " + id;
    }

    public AdmobNativeAd.Image getLogo() {
        return null;
    }

    public CharSequence getCallToAction() {
        return "Open";
    }

    /**
     * Fixed here; the Google Mobile Ads ad gives the ad's own advertiser name.
     */
    public CharSequence getAdvertiser() {
        return "Advertiser";
    }
}
