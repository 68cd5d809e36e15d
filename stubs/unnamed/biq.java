/* Stand-in for the Google Mobile Ads SDK (AdMob and Ad Exchange), under the names the app uses (see README): the members the app calls. */
package unnamed;

import java.util.List;

/**
 * The app-install ad: b headline, c images, d body, e icon, f call to action, g star rating,
 * h store, i price; texts made from the ad unit id, no images.
 */
public class biq {
    private final String id;

    biq(String adUnitId) {
        id = adUnitId;
    }

    public CharSequence b() {
        return "App ad " + id;
    }

    public List<bin.b> c() {
        return null;
    }

    public CharSequence d() {
        return "A stand-in app-install ad for unit " + id;
    }

    public bin.b e() {
        return null;
    }

    public CharSequence f() {
        return "Install";
    }

    public double g() {
        return 4.5;
    }

    public CharSequence h() {
        return "Store";
    }

    public CharSequence i() {
        return "Free";
    }
}
