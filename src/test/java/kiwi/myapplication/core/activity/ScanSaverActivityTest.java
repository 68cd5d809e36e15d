/*
 * Exercises the quick scan. scan() opens ScanSaverActivity from home, presses start and advances
 * the clock until another screen is asked for, and follow turns that intent into the next
 * activity. When something is found, that screen is ScanSaverCompleteActivity: its list uses the
 * full scan's row ids plus one virus_item per side-loaded app, and its problems line counts what
 * is left. When nothing is found, it is CompleteActivity. The danger and list fields are only set
 * inside each test after the scan, so rows, row, answer and problems are only valid after that.
 */
package kiwi.myapplication.core.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Environment;
import android.view.View;
import android.widget.ListView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import kiwi.myapplication.AppStart;
import kiwi.myapplication.R;
import kiwi.myapplication.core.activity.core.MainCoreActivity;
import kiwi.myapplication.model.manager.bean.DangerListItem;
import unnamed.AppPrefs;
import unnamed.StringSetStore;

/** The quick scan from home, its danger list and the row actions; a clean phone's result. */
@RunWith(RobolectricTestRunner.class)
public class ScanSaverActivityTest {
    private ScanSaverCompleteActivity danger;
    private ListView list;

    @Before
    public void scanInPlace() {
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
    }

    /** From home: the button runs the scan until the next screen is asked for. */
    private ScanSaverActivity scan() {
        MainCoreActivity home = Robolectric.buildActivity(MainCoreActivity.class).setup().get();
        home.findViewById(R.id.home_scan_saver).performClick();
        ScanSaverActivity saver = (ScanSaverActivity) AppStart.follow(home);
        saver.findViewById(R.id.scan_saver_start).performClick();
        // Peeks rather than pops, so follow can still take the intent; gives up after 150 steps
        // (15 s) of clock time.
        for (int i = 0; i < 150 && shadowOf(saver).peekNextStartedActivity() == null; i++) {
            AppStart.run(saver, Duration.ofMillis(100));
        }
        return saver;
    }

    private List<String> rows() {
        List<String> ids = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            ids.add(((DangerListItem) list.getAdapter().getItem(i)).getId());
        }
        return ids;
    }

    private View row(String id) {
        return list.getAdapter().getView(rows().indexOf(id), null, list);
    }

    /** Opens the row's screen, confirms (for the apps: ignores the one app) and hands the answer back. */
    private void answer(String id, Class<? extends Activity> screen) {
        int position = rows().indexOf(id);
        list.performItemClick(row(id), position, position);
        // The row's screen is started from the danger list activity, so the request is taken from
        // it, not from the scan.
        Intent request = shadowOf(danger).getNextStartedActivity();
        Activity opened = Robolectric.buildActivity(screen, request).setup().get();
        // The app list has no confirm button; ignoring its single app is what ends it with a
        // result.
        if (opened instanceof VirusCompleteActivity) {
            ListView apps = opened.findViewById(R.id.virus_complete_list);
            apps.getAdapter().getView(0, null, apps).findViewById(R.id.virus_complete_ignore).performClick();
        } else {
            opened.findViewById(R.id.dialog_confirm).performClick();
        }
        // Only the result code is handed back, which is what the row's listener acts on.
        shadowOf(danger).receiveResult(request, shadowOf(opened).getResultCode(), null);
        assertFalse(rows().contains(id));
    }

    private String problems() {
        return ScanActivityTest.text(danger, R.id.scan_saver_complete_problems);
    }

    @Test
    public void dangerFoundLeadsToTheDangerListWhoseRowActionsGiveTheirResults() throws Exception {
        ScanActivityTest.riskyDevice();
        // A second user app with no installer, so there are two side-loaded apps.
        AppStart.install("com.example.recorder", "Recorder", 0, Manifest.permission.RECORD_AUDIO);
        // 1536 bytes in the store app's external cache folder come out as 1536 / 1024 = 1.5 KB of
        // junk.
        File cache = new File(Environment.getExternalStorageDirectory(), "Android/data/com.example.store/cache");
        cache.mkdirs();
        try (FileOutputStream out = new FileOutputStream(new File(cache, "junk.tmp"))) {
            out.write(new byte[1536]);
        }
        ScanSaverActivity saver = scan();
        assertEquals("100", ScanActivityTest.text(saver, R.id.scan_saver_percent));
        // Two side-loaded apps plus protection off; the store app; its cache.
        assertEquals("3", ScanActivityTest.text(saver, R.id.scan_saver_virus_count));
        assertEquals("1", ScanActivityTest.text(saver, R.id.scan_saver_privacy_count));
        assertEquals("1.5 KB", ScanActivityTest.text(saver, R.id.scan_saver_junk_size));
        assertTrue(saver.findViewById(R.id.scan_saver_junk_icon).isSelected());
        // The scan finishes itself as soon as it starts the next screen.
        assertTrue(saver.isFinishing());

        danger = (ScanSaverCompleteActivity) AppStart.follow(saver);
        list = danger.findViewById(R.id.scan_saver_complete_list);
        // Two virus_item rows, one per side-loaded app; no row stands for the cache.
        assertEquals(Arrays.asList("real_protect", "virus_item", "virus_item", "permission", "clip", "browser", "memory"), rows());
        // One problem per row; the text keeps the plural for every count, as "1 problems" below
        // shows.
        assertEquals("7 problems", problems());

        row("real_protect").findViewById(R.id.real_protect_enable_button).performClick();
        assertTrue(AppPrefs.isProtect(danger));
        assertEquals("6 problems", problems());

        // Index 0 is the first virus_item now that real_protect is gone; its subtitle is the
        // package the ignore list must hold afterwards.
        String ignored = ((DangerListItem) list.getAdapter().getItem(0)).getSubTitle();
        row("virus_item").findViewById(R.id.virus_ignore_button).performClick();
        assertTrue(StringSetStore.getStringSet(danger, "SP_DANGER_APP_IGNORE_LIST").contains(ignored));
        assertEquals(Arrays.asList("virus_item", "permission", "clip", "browser", "memory"), rows());

        // Uninstall asks the system and leaves the row.
        String left = ((DangerListItem) list.getAdapter().getItem(0)).getSubTitle();
        // After the ignore, the first virus_item is the other side-loaded app.
        row("virus_item").findViewById(R.id.virus_uninstall_button).performClick();
        Intent delete = shadowOf(danger).getNextStartedActivity();
        assertEquals(Intent.ACTION_DELETE, delete.getAction());
        assertEquals("package:" + left, delete.getDataString());
        assertEquals(5, rows().size());

        // The other rows: their screen's answer goes to the row's OnFixListener.
        answer("clip", DialogActivity.class);
        // The permission row opens the app list rather than a dialog.
        answer("permission", VirusCompleteActivity.class);
        answer("browser", DialogActivity.class);
        answer("memory", DialogActivity.class);
        // Only the virus_item whose uninstall was asked for is left.
        assertEquals("1 problems", problems());

        // No clock time passes here, so the result screen is started at once when the last row
        // goes.
        row("virus_item").findViewById(R.id.virus_ignore_button).performClick();
        Intent complete = ScanActivityTest.started(danger, CompleteActivity.class);
        assertEquals(1, complete.getIntExtra(CompleteActivity.EXTRA_TYPE, 0));
        assertTrue(danger.isFinishing());
    }

    @Test
    public void uninstalledThreatsLeaveTheDangerListAndTheLastLeadsToTheResultScreen() {
        // Protection on and two side-loaded apps give 2 problems, and Plain, holding only
        // INTERNET, gets no row.
        AppPrefs.setProtect(RuntimeEnvironment.getApplication(), true);
        AppStart.install("com.example.one", "One", 0, Manifest.permission.CAMERA);
        AppStart.install("com.example.two", "Two", 0, Manifest.permission.READ_SMS);
        AppStart.install("com.example.plain", "Plain", 0, Manifest.permission.INTERNET);
        danger = (ScanSaverCompleteActivity) AppStart.follow(scan());
        assertEquals("2 problems", problems());
        // Removing an app that has no row leaves the count alone.
        ScanActivityTest.removed("com.example.plain");
        ScanActivityTest.removed("com.example.one");
        assertEquals("1 problems", problems());
        ScanActivityTest.removed("com.example.two");
        // Again no time passes before CompleteActivity is started.
        assertEquals(1, ScanActivityTest.started(danger, CompleteActivity.class).getIntExtra(CompleteActivity.EXTRA_TYPE, 0));
        assertTrue(danger.isFinishing());
    }

    @Test
    public void aCleanPhoneEndsOnTheResultScreen() {
        AppPrefs.setProtect(RuntimeEnvironment.getApplication(), true);
        // With nothing found the scan goes straight to CompleteActivity and the danger list never
        // opens.
        ScanSaverActivity saver = scan();
        assertEquals("0", ScanActivityTest.text(saver, R.id.scan_saver_virus_count));
        Intent complete = ScanActivityTest.started(saver, CompleteActivity.class);
        assertEquals(1, complete.getIntExtra(CompleteActivity.EXTRA_TYPE, 0));
        assertEquals(saver.getString(R.string.result_state_safety), complete.getStringExtra(CompleteActivity.EXTRA_TITLE));
        assertTrue(saver.isFinishing());
    }
}
