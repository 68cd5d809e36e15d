/* Stand-in for an AppLovin SDK internal, under the name the app uses (see README): the members the app calls. */
package unnamed;

import android.os.Bundle;

import com.applovin.mediation.MaxAdFormat;

/** A mediated ad's spec: its format, load timeout (ms) and the adapter's init parameters. */
interface AdSpec {
    MaxAdFormat getFormat();

    long y();

    Bundle t();
}
