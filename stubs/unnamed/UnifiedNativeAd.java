/* Stand-in for the Google Mobile Ads SDK (AdMob and Ad Exchange), under the names the app uses (see README): the members the app calls. */
package unnamed;

import java.util.List;

/** The unified native ad; the app loads none. */
public abstract class UnifiedNativeAd {
    public abstract CharSequence getHeadline();

    public abstract List<AdmobNativeAd.Image> getImages();

    public abstract CharSequence getBody();

    public abstract AdmobNativeAd.Image getIcon();

    public abstract CharSequence getCallToAction();
}
