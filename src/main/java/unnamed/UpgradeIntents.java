/*
 * Builds, but does not start, an Intent for DownloadService2 whose "url" extra is the
 * upgrade_apk_url string resource.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;

import kiwi.myapplication.R;
import kiwi.myapplication.core.service.DownloadService2;

/** The upgrade when the config names no link: DownloadService2 fetches the APK from the default URL. */
public class UpgradeIntents {
    public static Intent createDefault(Context context) {
        return new Intent(context, DownloadService2.class).putExtra("url", context.getString(R.string.upgrade_apk_url));
    }
}
