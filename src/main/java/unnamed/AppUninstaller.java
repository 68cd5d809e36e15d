/*
 * Starts the system uninstall screen for a package from a fragment or an activity. Both paths
 * share one ACTION_DELETE intent with a package: URI, and the result returns to the caller under
 * requestCode.
 */
package unnamed;

import android.app.Activity;
import android.app.Fragment;
import android.content.Intent;
import android.net.Uri;

public class AppUninstaller {

    /** Asks the system to uninstall the package; the package-removed broadcast tells when it is gone. */
    public static void uninstall(Fragment fragment, String packageName, int requestCode) {
        fragment.startActivityForResult(intent(packageName), requestCode);
    }

    public static void uninstall(Activity activity, String packageName, int requestCode) {
        activity.startActivityForResult(intent(packageName), requestCode);
    }

    private static Intent intent(String packageName) {
        return new Intent(Intent.ACTION_DELETE, Uri.parse("package:" + packageName));
    }
}
