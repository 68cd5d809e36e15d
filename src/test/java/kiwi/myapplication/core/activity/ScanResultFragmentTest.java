/*
 * Checks each action on the result list after a full scan of the seeded device. Rows are read
 * through the adapter as DangerListItem ids in order, and a row is clicked with performItemClick.
 * The screen the row starts, a dialog or the app list, is built by hand from the request, and its
 * result code is handed back with receiveResult as the system would. Within a test the list is
 * shared state, so every step sees the rows earlier steps removed. When the last row goes, the
 * activity starts CompleteActivity after a delay and finishes.
 */
package kiwi.myapplication.core.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.ActivityManager;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import kiwi.myapplication.AppStart;
import kiwi.myapplication.R;
import kiwi.myapplication.model.manager.bean.DangerListItem;
import unnamed.AppPrefs;
import unnamed.PrefUtils;
import unnamed.StringSetStore;

/** ScanResultFragment's rows and their actions, after a scan of a device with findings. */
@RunWith(RobolectricTestRunner.class)
public class ScanResultFragmentTest {
    /**
     * Replaced when a test scans again, so the helpers always act on the newest scan and its list.
     */
    private ScanActivity scan;
    private ListView list;

    @Before
    public void scanToTheResult() {
        // Set before the activity is built, so the scan started during setup already runs in
        // place.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        ScanActivityTest.riskyDevice();
        scan = Robolectric.buildActivity(ScanActivity.class).setup().get();
        ScanActivityTest.runUntil(scan, "scan_result");
        list = scan.findViewById(R.id.scan_result_recycleView);
    }

    private List<String> rows() {
        List<String> ids = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            // Ids repeat when two rows share a type, as two virus_item rows do, so indexOf in the
            // helpers always finds the first of them.
            ids.add(((DangerListItem) list.getAdapter().getItem(i)).getId());
        }
        return ids;
    }

    private View row(String id) {
        // Builds a fresh view from the adapter instead of the one on screen; the tests rely on
        // clicks on its buttons reaching the same handlers.
        return list.getAdapter().getView(rows().indexOf(id), null, list);
    }

    private Intent clickRow(String id) {
        int position = rows().indexOf(id);
        // The position is passed as both the position and the row id.
        list.performItemClick(row(id), position, position);
        // The activity the row asked for, or null if the row started none.
        return shadowOf(scan).getNextStartedActivity();
    }

    /** The row's dialog, confirmed; its answer goes back to the fragment. */
    private void confirm(String id) {
        Intent request = clickRow(id);
        DialogActivity dialog = Robolectric.buildActivity(DialogActivity.class, request).setup().get();
        dialog.findViewById(R.id.dialog_confirm).performClick();
        assertTrue(dialog.isFinishing());
        // Only the result code goes back, with no data, just as the dialog set it.
        shadowOf(scan).receiveResult(request, shadowOf(dialog).getResultCode(), null);
        // The row leaves only once the result arrives, so this check must follow receiveResult.
        assertFalse(rows().contains(id));
    }

    @Test
    public void eachRowActionGivesItsResultAndTheLastLeadsToTheScanResultScreen() {
        // Protection comes first, then threats, the permission row, clipboard, browser and memory;
        // the plain and system apps add nothing.
        assertEquals(Arrays.asList("real_protect", "virus_item", "permission", "clip", "browser", "memory"), rows());
        assertEquals("Sideloaded", ((TextView) row("virus_item").findViewById(R.id.virus_app_name)).getText().toString());

        // The more button only opens ScanCompleteActivity; no row is removed by it.
        scan.findViewById(R.id.scan_result_more).performClick();
        assertEquals(ScanCompleteActivity.class.getName(), shadowOf(scan).getNextStartedActivity().getComponent().getClassName());

        confirm("clip");
        // Confirming the clip row empties the clipboard, not just the list.
        assertFalse(((ClipboardManager) scan.getSystemService(Context.CLIPBOARD_SERVICE)).hasPrimaryClip());

        // The apps with risky permissions, one app's permissions, then Ignore handles the last app.
        Intent request = clickRow("permission");
        VirusCompleteActivity apps = Robolectric.buildActivity(VirusCompleteActivity.class, request).setup().get();
        ListView appList = apps.findViewById(R.id.virus_complete_list);
        // Only the store app is listed, because the plain app holds nothing but INTERNET and the
        // system app is skipped.
        View app = appList.getAdapter().getView(0, null, appList);
        assertEquals("Store app", ((TextView) app.findViewById(R.id.virus_complete_name)).getText().toString());
        appList.performItemClick(app, 0, 0);
        VirusItemActivity detail = (VirusItemActivity) AppStart.follow(apps);
        ListView permissions = detail.findViewById(R.id.virus_item_list);
        // One permission row for READ_CONTACTS; INTERNET is not shown as risky.
        assertEquals(1, permissions.getAdapter().getCount());
        View permission = permissions.getAdapter().getView(0, null, permissions);
        assertEquals("Read your contacts", ((TextView) permission.findViewById(R.id.permission_subtitle)).getText().toString());
        // Ignore is on the app's row in the list, not in the detail screen; with the only app
        // ignored, the list finishes and carries its result code.
        app.findViewById(R.id.virus_complete_ignore).performClick();
        assertTrue(apps.isFinishing());
        assertTrue(StringSetStore.getStringSet(apps, "SP_DANGER_APP_IGNORE_LIST").contains("com.example.store"));
        shadowOf(scan).receiveResult(request, shadowOf(apps).getResultCode(), null);
        assertFalse(rows().contains("permission"));

        // Uninstall asks the system; the row goes when the package is gone.
        row("virus_item").findViewById(R.id.virus_uninstall_button).performClick();
        // An ACTION_DELETE intent with a package: URI is the system uninstall request; nothing is
        // removed until the system reports the package gone.
        Intent delete = shadowOf(scan).getNextStartedActivity();
        assertEquals(Intent.ACTION_DELETE, delete.getAction());
        assertEquals("package:com.example.sideloaded", delete.getDataString());
        assertTrue(rows().contains("virus_item"));
        ScanActivityTest.removed("com.example.sideloaded");
        assertFalse(rows().contains("virus_item"));

        // Enabling protection takes away real_protect at once and stores the setting.
        row("real_protect").findViewById(R.id.real_protect_enable_button).performClick();
        assertTrue(AppPrefs.isProtect(scan));
        // After the clip, permission, threat and protection rows are gone, only browser and memory
        // are left.
        assertEquals(Arrays.asList("browser", "memory"), rows());

        ActivityManager am = (ActivityManager) scan.getSystemService(Context.ACTIVITY_SERVICE);
        confirm("browser");
        // getBackgroundPackage returns the last package passed to killBackgroundProcesses, so this
        // shows the browser was stopped.
        assertEquals("com.example.browser", shadowOf(am).getBackgroundPackage());
        // Memory stops the running user apps as phone boost does: the last is the last user app.
        PhoneBoostActivityTest.runningApps();
        confirm("memory");
        assertEquals("com.example.chat", shadowOf(am).getBackgroundPackage());
        // With the list empty the finish is delayed, and two seconds of clock time are needed
        // before CompleteActivity starts.
        AppStart.run(scan, Duration.ofSeconds(2));
        Intent complete = ScanActivityTest.started(scan, CompleteActivity.class);
        assertEquals(1, complete.getIntExtra(CompleteActivity.EXTRA_TYPE, 0));
        // The description keeps the scan's count of 6, not the 0 rows left, followed by the
        // problem text.
        assertEquals("6 " + scan.getString(R.string.card_state_problem), complete.getStringExtra(CompleteActivity.EXTRA_DESC));
        assertTrue(scan.isFinishing());
    }

    @Test
    public void uninstallingTheLastThreatEndsTheListWhereAnotherAppsRemovalCountsNothing() {
        // Scanned again, finding only two threats.
        AppStart.install("com.example.sideloaded2", "Sideloaded 2", 0, Manifest.permission.CAMERA);
        // Protection on, the store app gone, the clipboard empty, no browser and no running
        // process leave only the side-loaded apps to find.
        AppPrefs.setProtect(scan, true);
        shadowOf(scan.getPackageManager()).removePackage("com.example.store");
        ((ClipboardManager) scan.getSystemService(Context.CLIPBOARD_SERVICE)).clearPrimaryClip();
        shadowOf(scan.getPackageManager()).removeResolveInfosForIntent(new Intent(Intent.ACTION_VIEW, Uri.parse("http://")), "com.example.browser");
        shadowOf((ActivityManager) scan.getSystemService(Context.ACTIVITY_SERVICE)).setProcesses(Collections.emptyList());
        // A second activity built in the same test; the helpers follow the new scan and list from
        // here on.
        scan = Robolectric.buildActivity(ScanActivity.class).setup().get();
        ScanActivityTest.runUntil(scan, "scan_result");
        list = scan.findViewById(R.id.scan_result_recycleView);
        // The same id twice, one virus_item per side-loaded app; Plain stays unlisted.
        assertEquals(Arrays.asList("virus_item", "virus_item"), rows());

        // Removing an app that has no row changes nothing, while removing a listed one drops its
        // row.
        ScanActivityTest.removed("com.example.plain");
        ScanActivityTest.removed("com.example.sideloaded");
        assertEquals(Arrays.asList("virus_item"), rows());
        // No animation fragment is shown while a row is still left.
        assertNull(scan.getFragmentManager().findFragmentByTag("scan_anim"));
        ScanActivityTest.removed("com.example.sideloaded2");
        // The last threat's removal empties the list, and two seconds later the delayed finish
        // starts CompleteActivity.
        AppStart.run(scan, Duration.ofSeconds(2));
        assertEquals(1, ScanActivityTest.started(scan, CompleteActivity.class).getIntExtra(CompleteActivity.EXTRA_TYPE, 0));
    }

    @Test
    public void cleanAllUninstallsTheThreatsAndIgnoresTheRiskyAppsWhichTheNextScanLeavesOut() {
        // One click starts the uninstall for the side-loaded app, turns protection on, ignores the
        // store app and clears problem_need_scan; the threat row stays until the package is gone.
        scan.findViewById(R.id.scan_clean_button).performClick();
        assertEquals("package:com.example.sideloaded", shadowOf(scan).getNextStartedActivity().getDataString());
        assertEquals(Arrays.asList("virus_item"), rows());
        assertTrue(AppPrefs.isProtect(scan));
        assertTrue(StringSetStore.getStringSet(scan, "SP_DANGER_APP_IGNORE_LIST").contains("com.example.store"));
        // The default is true, so false proves the flag was written.
        assertFalse(PrefUtils.getBoolean(scan, "problem_need_scan", true));

        // A fresh scan: the ignored store app and protection being on leave out real_protect and
        // permission, and the side-loaded app is still installed.
        ScanActivity next = Robolectric.buildActivity(ScanActivity.class).setup().get();
        ScanActivityTest.runUntil(next, "scan_result");
        // The helpers read the scan and list fields, so both must point at the new activity.
        scan = next;
        list = next.findViewById(R.id.scan_result_recycleView);
        assertEquals(Arrays.asList("virus_item", "clip", "browser", "memory"), rows());
    }
}
