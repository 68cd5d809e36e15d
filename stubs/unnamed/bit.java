/* Stand-in for the Google Mobile Ads SDK (AdMob and Ad Exchange), under the names the app uses (see README): the members the app calls. */
package unnamed;

import java.util.List;

/** The unified native ad (a headline, b images, c body, d icon, e call to action); the app loads none. */
public abstract class bit {
    public abstract CharSequence a();

    public abstract List<bin.b> b();

    public abstract CharSequence c();

    public abstract bin.b d();

    public abstract CharSequence e();
}
