/*
 * Checks the junk file scan from start to end against real files written under external storage,
 * packages registered with the shadow package manager with cache sizes, APK archives mapped to
 * packages, and a faked process list. The helpers put each kind of junk in place before the screen
 * is built, since the scan runs when the screen is set up. scan and runUntil move the looper in
 * small steps with short real sleeps until the clean button can be clicked or the screen finishes,
 * and items reads the adapter to see which entries each group found and which start checked. Sizes
 * are shown with 1024 bytes to a KB.
 */
package kiwi.myapplication.core.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageStats;
import android.os.Environment;
import android.widget.ExpandableListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import kiwi.myapplication.AppStart;
import kiwi.myapplication.R;
import kiwi.myapplication.core.activity.core.MainCoreActivity;
import kiwi.myapplication.model.manager.junk.type.BaseJunkInfo;
import unnamed.JunkExpandableAdapter;

@RunWith(RobolectricTestRunner.class)
public class JunkFilesNewActivityTest {

    private final Application app = RuntimeEnvironment.getApplication();
    private final File ext = Environment.getExternalStorageDirectory();

    /**
     * Writes a file of size zero bytes, making its parent folders first; a size of 0 still creates
     * an empty file.
     */
    private File file(String path, int size) throws IOException {
        File file = new File(ext, path);
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(new byte[size]);
        }
        return file;
    }

    private PackageInfo install(String pkg, String label, int flags, long cacheSize) {
        // Registers the package together with PackageStats, whose cacheSize is the size the scan
        // reports for that app's cache.
        PackageInfo pi = AppStart.install(pkg, label, flags);
        PackageStats stats = new PackageStats(pkg);
        stats.cacheSize = cacheSize;
        shadowOf(app.getPackageManager()).addPackage(pi, stats);
        return pi;
    }

    /** An APK file whose archive names the given package. */
    private File apk(String path, String pkg, String label) throws IOException {
        // The file is always 3000 bytes, so each APK counts as 2.9 KB (3000 / 1024).
        File apk = file(path, 3000);
        PackageInfo pi = new PackageInfo();
        pi.packageName = pkg;
        pi.applicationInfo = new ApplicationInfo();
        pi.applicationInfo.packageName = pkg;
        pi.applicationInfo.nonLocalizedLabel = label;
        // The shadow package manager is told what the archive at this absolute path contains,
        // which is how the scan learns which package the APK belongs to.
        shadowOf(app.getPackageManager()).setPackageArchiveInfo(apk.getAbsolutePath(), pi);
        return apk;
    }

    private void running(String... processes) {
        List<ActivityManager.RunningAppProcessInfo> list = new ArrayList<>();
        for (int i = 0; i < processes.length; i++) {
            // Pids start at 100 and go up by one per process, in the order given; calling it with
            // no names sets an empty process list.
            list.add(new ActivityManager.RunningAppProcessInfo(processes[i], 100 + i, null));
        }
        shadowOf((ActivityManager) app.getSystemService(Context.ACTIVITY_SERVICE)).setProcesses(list);
    }

    /** Runs the screen until its condition holds (the scan and clean work on other threads). */
    private static void runUntil(Activity activity, java.util.function.BooleanSupplier done) throws InterruptedException {
        // Up to 300 rounds of 20 ms clock plus a 5 ms real sleep, so a condition that never holds
        // fails after about 1.5 s of real wait.
        for (int i = 0; i < 300 && !done.getAsBoolean(); i++) {
            AppStart.run(activity, Duration.ofMillis(20));
            Thread.sleep(5);
        }
        assertTrue(done.getAsBoolean());
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** Group index to the names of its items, "name size [x]" ([x] when checked). */
    private static List<String> items(JunkFilesNewActivity activity, int group) {
        JunkExpandableAdapter adapter = JunkFilesNewActivity.getAdapter(activity);
        List<String> items = new ArrayList<>();
        for (int i = 0; i < adapter.getChildrenCount(group); i++) {
            BaseJunkInfo info = (BaseJunkInfo) adapter.getChild(group, i);
            items.add(info.getName() + (info.isChecked() ? " [x]" : ""));
        }
        return items;
    }

    private JunkFilesNewActivity scan() throws InterruptedException {
        JunkFilesNewActivity junk = Robolectric.buildActivity(JunkFilesNewActivity.class).setup().get();
        // The clean button only becomes clickable once the scan is over, so this is used as the
        // sign that every group is filled.
        runUntil(junk, () -> JunkFilesNewActivity.getCleanBtn(junk).isClickable());
        return junk;
    }

    @Test
    public void homeOpensTheScanThatListsEachJunkAndCleanDeletesItThenShowsTheResult() throws Exception {
        File ad = file(".adcache/banner.dat", 500);
        install("com.example.old", "Old app", 0, 0);
        File apk = apk("Download/old.apk", "com.example.old", "Old app");
        File thumb = file("DCIM/.thumbnails/t1.jpg", 2000);
        File log = file("logs/app.log", 100);
        File tmp = file("tmp/a.tmp", 200);
        File otherCache = file("com.other.app/cache/c.bin", 4000);
        install("com.example.cached", "Cached app", 0, 7000);
        // The cached app must be running for it to show in the memory group (index 4) and to be
        // stopped by clean.
        running("com.example.cached");

        Activity home = Robolectric.buildActivity(MainCoreActivity.class).setup().get();
        home.findViewById(R.id.home_junk).performClick();
        JunkFilesNewActivity junk = (JunkFilesNewActivity) AppStart.follow(home);
        runUntil(junk, () -> JunkFilesNewActivity.getCleanBtn(junk).isClickable());

        assertEquals("Clean", text(junk, R.id.junk_clean));
        // Total 16800 B: ad 500, APK 3000, thumbnail 2000, log 100, tmp 200, other cache 4000 and
        // the cached app's 7000; 16800 / 1024 = 16.4 KB.
        assertEquals("16.4 KB", text(junk, R.id.junk_size) + " " + text(junk, R.id.junk_unit));
        // Per group: ad 500 B; APK 3000 = 2.9 KB; thumbnail, tmp and log 2300 = 2.2 KB; other
        // cache and app cache 11000 = 10.7 KB; the running app adds 0 B to the memory group.
        assertEquals(Arrays.asList("500 B", "2.9 KB", "2.2 KB", "10.7 KB", "0 B"), Arrays.asList(
                text(junk, R.id.junk_item_label1), text(junk, R.id.junk_item_label2), text(junk, R.id.junk_item_label3),
                text(junk, R.id.junk_item_label4), text(junk, R.id.junk_item_label5)));
        assertEquals(Arrays.asList("Ad cache [x]"), items(junk, 0));
        assertEquals(Arrays.asList("Old app [x]"), items(junk, 1));
        assertEquals(Arrays.asList("Thumbnails [x]", "Temporary files [x]", "Log files [x]"), items(junk, 2));
        // The APK here belongs to an installed app, so it starts checked, unlike in
        // cleanDeletesOnlyTheCheckedItems.
        assertEquals(Arrays.asList("Cache of other apps [x]", "Cached app [x]"), items(junk, 3));
        assertEquals(Arrays.asList("Cached app [x]"), items(junk, 4));
        ExpandableListView list = junk.findViewById(R.id.junk_list);
        // The group header for caches shows the same 10.7 KB total as the fifth label.
        assertEquals("10.7 KB", ((TextView) JunkFilesNewActivity.getAdapter(junk)
                .getGroupView(3, false, null, list).findViewById(R.id.tv_size)).getText().toString());

        junk.findViewById(R.id.junk_clean).performClick();
        runUntil(junk, junk::isFinishing);
        for (File gone : new File[] {ad, apk, thumb, log, tmp, otherCache}) {
            assertFalse(gone.getPath(), gone.exists());
        }
        // Clean also stops the running cached app; the shadow activity manager keeps the last
        // package stopped.
        assertEquals("com.example.cached",
                shadowOf((ActivityManager) app.getSystemService(Context.ACTIVITY_SERVICE)).getBackgroundPackage());

        Activity anim = AppStart.follow(junk);
        assertTrue(anim instanceof JunkFilesAnimActivity);
        // The transition screen finishes within two seconds and opens the result screen, which is
        // then run two more seconds so its result is shown.
        AppStart.run(anim, Duration.ofSeconds(2));
        assertTrue(anim.isFinishing());
        Activity complete = AppStart.follow(anim);
        AppStart.run(complete, Duration.ofSeconds(2));
        assertEquals("Junk files", text(complete, R.id.complete_type));
        assertEquals("16.4 KB cleaned", text(complete, R.id.complete_title));
    }

    @Test
    public void eachJunkTypeTakesOnlyWhatItsRulesName() throws Exception {
        // An ad folder that holds no files: the keep file is written and then deleted, and the ad
        // group must stay empty.
        file(".ads/.keep", 0).delete();
        apk("Download/new.apk", "com.example.new", "New app");
        apk("Music/song.apk", "com.example.music", "Music app");
        // A file with an .apk name but no archive info registered is not expected to appear in the
        // APK group.
        file("Download/broken.apk", 100);
        file("a/b/c/d/deep.log", 100);
        file("a/b/c/d/e/deeper.log", 100);
        file("notes.txt", 100);
        // Together with one 100 B file, x.temp's 300 B makes the 400 B expected in the temporary
        // and log group.
        file("x.temp", 300);
        file("com.other.app/cache/c.bin", 1000);
        file("com.other.app/files/f.bin", 1000);
        // WhatsApp is installed with a 9000 B cache, but only its shared folder's 1500 B appears
        // in the cache total checked below.
        install("com.whatsapp", "WhatsApp", 0, 9000);
        file("WhatsApp/.Shared/s.bin", 1500);
        install("com.android.example", "Platform app", 0, 5000);
        install("com.example.sys", "System app", ApplicationInfo.FLAG_SYSTEM, 0);
        install("com.example.user", "User app", 0, 0);
        // The process of no installed package and the system app are expected to be left out, so
        // only the user app is listed in the memory group.
        running("com.example.sys", "com.example.gone:remote", "com.example.user");

        JunkFilesNewActivity junk = scan();

        assertEquals(Arrays.asList(), items(junk, 0));
        // Only the APK in Download is listed, and without a check mark, since com.example.new is
        // not installed.
        assertEquals(Arrays.asList("New app"), items(junk, 1));
        assertEquals(Arrays.asList("Temporary files [x]", "Log files [x]"), items(junk, 2));
        assertEquals("400 B", text(junk, R.id.junk_item_label3));
        assertEquals(Arrays.asList("Cache of other apps [x]", "WhatsApp [x]"), items(junk, 3));
        // 1000 B of other app cache plus 1500 B of the WhatsApp folder is 2500 B, which is 2.4 KB;
        // the other app's files folder is not counted.
        assertEquals("2.4 KB", text(junk, R.id.junk_item_label4));
        assertEquals(Arrays.asList("User app [x]"), items(junk, 4));
    }

    @Test
    public void cleanDeletesOnlyTheCheckedItems() throws Exception {
        File ad = file(".adcache/banner.dat", 500);
        File apk = apk("Download/new.apk", "com.example.new", "New app");
        File log = file("logs/app.log", 100);
        File tmp = file("tmp/a.tmp", 200);
        File otherCache = file("com.other.app/cache/c.bin", 4000);
        // No processes at all, so the memory group adds nothing.
        running();
        JunkFilesNewActivity junk = scan();
        // Checked items at start are ad 500, log 100, tmp 200 and other cache 4000, 4800 B or 4.7
        // KB; the 3000 B APK is left out.
        assertEquals("the APK of no installed app is not checked", "4.7 KB", text(junk, R.id.junk_size) + " " + text(junk, R.id.junk_unit));
        JunkExpandableAdapter adapter = JunkFilesNewActivity.getAdapter(junk);
        ExpandableListView list = junk.findViewById(R.id.junk_list);

        // Clicking the ad group's header check unchecks every item in that group.
        adapter.getGroupView(0, false, null, list).findViewById(R.id.img_check).performClick();
        assertEquals("Log files [x]", items(junk, 2).get(1));
        // The log file is the second child of group 2 here, since there are no thumbnails, so this
        // click unchecks only the log entry.
        adapter.getChildView(2, 1, false, null, list).findViewById(R.id.img_check).performClick();
        assertEquals(Arrays.asList("Ad cache"), items(junk, 0));
        assertEquals(Arrays.asList("New app"), items(junk, 1));
        assertEquals(Arrays.asList("Temporary files [x]", "Log files"), items(junk, 2));
        // 4800 minus ad 500 and log 100 leaves 4200 B, shown as 4.1 KB.
        assertEquals("4.1 KB", text(junk, R.id.junk_size) + " " + text(junk, R.id.junk_unit));

        junk.findViewById(R.id.junk_clean).performClick();
        runUntil(junk, junk::isFinishing);
        assertTrue(ad.exists() && apk.exists() && log.exists());
        assertFalse(tmp.exists() || otherCache.exists());
        AppStart.follow(junk);
        // The size passed to the transition screen is the checked size that was cleaned, not the
        // full scan total.
        assertEquals("4.1 KB", JunkFilesAnimActivity.getJunkSizeText());
    }
}
