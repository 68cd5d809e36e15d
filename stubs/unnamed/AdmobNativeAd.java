/* Stand-in for the Google Mobile Ads SDK (AdMob and Ad Exchange), under the names the app uses (see README): the members the app calls. */
package unnamed;

import android.net.Uri;

/** The native ad; Image is its image. */
public abstract class AdmobNativeAd {
    public abstract static class Image {
        public abstract Uri getUri();
    }
}
