/* Stand-in for the Google Mobile Ads SDK (AdMob and Ad Exchange), under the names the app uses (see README): the members the app calls. */
package unnamed;

import java.util.List;

/**
 * The content ad: b headline, c images, d body, e logo, f call to action, g advertiser; texts made
 * from the ad unit id, no images.
 */
public class bir {
    private final String id;

    bir(String adUnitId) {
        id = adUnitId;
    }

    public CharSequence b() {
        return "Content ad " + id;
    }

    public List<bin.b> c() {
        return null;
    }

    public CharSequence d() {
        return "A stand-in content ad for unit " + id;
    }

    public bin.b e() {
        return null;
    }

    public CharSequence f() {
        return "Open";
    }

    public CharSequence g() {
        return "Advertiser";
    }
}
