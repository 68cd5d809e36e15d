/*
 * Runs the scan once on an AsyncTask worker. doInBackground reads every installed package with its
 * requested permissions and sorts the qualifying ones into two lists by whether an installer is
 * recorded. It then reads the clipboard and queries for browsers, and reports the lists, the clip
 * count and the browser count to the callback in that order. The task holds only the application
 * context, the callback and the clipboard manager.
 */
package unnamed;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.AsyncTask;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Set;

/**
 * The device scan behind ScanMainFragment, on a worker. Each installed app, other than this one
 * and the system's, that asks for a risky permission (PermissionDescriptions) is a threat when no
 * installer is recorded for it (side-loaded), else a danger app; apps in
 * SP_DANGER_APP_IGNORE_LIST are left out. It also counts the clipboard's items and the installed
 * browsers. The results go to the callback on the worker. The duration is the scan screen's
 * (its animation paces the stages); the scan itself takes what it takes.
 */
public class ScanTask extends AsyncTask<Void, Void, Void> {
    private final Context context;
    private final ScanCallback callback;
    private final ClipboardManager clipboard;

    public ScanTask(Activity activity, ScanCallback callback, int durationMs) {
        // The application context, not the activity, so the worker keeps no reference to the
        // activity.
        this.context = activity.getApplicationContext();
        this.callback = callback;
        this.clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
    }

    /**
     * AsyncTask allows execute only once per instance, so each scan needs a new ScanTask.
     */
    public void start() {
        execute();
    }

    @Override
    protected Void doInBackground(Void... params) {
        PackageManager pm = context.getPackageManager();
        Set<String> ignored = StringSetStore.getStringSet(context, "SP_DANGER_APP_IGNORE_LIST");
        Set<String> risky = PermissionDescriptions.getDescriptions().keySet();
        ArrayList<String> threats = new ArrayList<>();
        ArrayList<String> dangers = new ArrayList<>();
        for (PackageInfo info : pm.getInstalledPackages(PackageManager.GET_PERMISSIONS)) {
            // The cheap checks run first. requestedPermissions is null for an app that asks for
            // none, and disjoint is true when no requested name is in the risky set, so an app
            // asking only for permissions outside that set is skipped.
            if (info.packageName.equals(context.getPackageName()) || ignored.contains(info.packageName)
                    || (info.applicationInfo.flags & ApplicationInfo.FLAG_SYSTEM) != 0
                    || info.requestedPermissions == null
                    || Collections.disjoint(risky, Arrays.asList(info.requestedPermissions))) {
                continue;
            }
            (pm.getInstallerPackageName(info.packageName) == null ? threats : dangers).add(info.packageName);
        }
        callback.setPrivacyList(threats);
        // A null clip counts as 0 items.
        ClipData clip = clipboard.getPrimaryClip();
        callback.setJunkList(dangers, clip == null ? 0 : clip.getItemCount());
        // The boost count is the number of entries browsers() returns.
        callback.setBoostCount(browsers(pm).size());
        return null;
    }

    /** The installed browsers: what opens a web address. */
    public static List<ResolveInfo> browsers(PackageManager pm) {
        // With flags 0 every activity that handles an http VIEW intent is returned, so an app with
        // two such activities counts twice.
        return pm.queryIntentActivities(new Intent(Intent.ACTION_VIEW, Uri.parse("http://")), 0);
    }
}
