/*
 * A singleton serves as the listener of its own tasks. startScan cancels any running scan, clears
 * the results, takes a snapshot of the installed packages and starts three tasks on the shared
 * thread pool. Found items are filed into an EnumMap by class and then forwarded to the scan's
 * listener. Filing and listener changes are locked on the instance, while forwarding runs outside
 * the lock. cancel clears the listener, so reports that arrive afterwards are filed but reach no
 * one.
 */
package unnamed;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.os.AsyncTask;

import java.util.ArrayList;
import java.util.EnumMap;
import java.util.List;
import java.util.Map;

import kiwi.myapplication.model.manager.junk.type.AdCache;
import kiwi.myapplication.model.manager.junk.type.AppCache;
import kiwi.myapplication.model.manager.junk.type.BaseJunkInfo;
import kiwi.myapplication.model.manager.junk.type.JunkType;
import kiwi.myapplication.model.manager.junk.type.ObsoleteApk;
import kiwi.myapplication.model.manager.junk.type.RunningAppInfo;

/**
 * Runs the junk scan tasks and gathers what they find by type. What the tasks report is handed
 * on to the listener of the scan, on the thread it comes on.
 */
public class JunkScanner implements JunkScanListener {
    private static final JunkScanner INSTANCE = new JunkScanner();

    /**
     * The EnumMap keeps the types in declaration order; each list is created on the type's first
     * find.
     */
    private final Map<JunkType, List<BaseJunkInfo>> junk = new EnumMap<JunkType, List<BaseJunkInfo>>(JunkType.class);
    private final List<JunkScanTask> tasks = new ArrayList<JunkScanTask>();
    /**
     * Replaced, not copied, on each start; getInstalledPackages returns this same list.
     */
    private List<PackageInfo> installedPackages = new ArrayList<PackageInfo>();
    private JunkScanListener listener;

    public static JunkScanner getInstance() {
        return INSTANCE;
    }

    /** Starts a new scan; the tasks take their parameters as Void[]. */
    public synchronized void startScan(Context context, JunkScanListener listener) {
        // Stops and forgets the previous tasks and listener before the new scan's state is set up.
        cancel();
        junk.clear();
        this.listener = listener;
        installedPackages = context.getPackageManager().getInstalledPackages(0);
        tasks.add(new AdCacheScanTask(this, context));
        tasks.add(new AppCacheScanTask(this, context));
        tasks.add(new RunningAppScanTask(this, context));
        for (JunkScanTask task : tasks) {
            // THREAD_POOL_EXECUTOR runs the three tasks in parallel, whereas plain execute() would
            // run them one after another on newer platforms.
            task.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, new Void[0]);
        }
    }

    public synchronized void cancel() {
        for (JunkScanTask task : tasks) {
            task.cancelTask();
        }
        tasks.clear();
        listener = null;
    }

    /** The installed packages as they were when the scan started. */
    public synchronized List<PackageInfo> getInstalledPackages() {
        return installedPackages;
    }

    /** What the scan found of one type so far. */
    public synchronized List<BaseJunkInfo> getJunk(JunkType type) {
        List<BaseJunkInfo> found = junk.get(type);
        // Returns a copy, so callers can iterate it while tasks keep adding; a type not found yet
        // gives an empty list.
        return found == null ? new ArrayList<BaseJunkInfo>() : new ArrayList<BaseJunkInfo>(found);
    }

    private static JunkType typeOf(BaseJunkInfo info) {
        // The first matching class wins, and anything that matches none is filed as TMP_LOG.
        if (info instanceof RunningAppInfo) return JunkType.RAM_JUNK;
        if (info instanceof AppCache) return JunkType.APP_CACHE;
        if (info instanceof ObsoleteApk) return JunkType.OBSOLETE_APK;
        if (info instanceof AdCache) return JunkType.AD_CACHE;
        return JunkType.TMP_LOG;
    }

    /**
     * Read under the lock, so each report sees the listener as startScan or cancel last left it.
     */
    private synchronized JunkScanListener listener() {
        return listener;
    }

    @Override
    public void onScanStart() {
        JunkScanListener l = listener();
        // The listener is called outside the lock, so a slow listener does not block filing from
        // other threads.
        if (l != null) l.onScanStart();
    }

    /** System processes are not offered as junk (RunningAppScanTask marks them to be left out). */
    @Override
    public void onJunkFound(BaseJunkInfo info) {
        if (info instanceof RunningAppInfo && ((RunningAppInfo) info).isSystem) return;
        // Locked because tasks on several threads add to the same map and lists.
        synchronized (this) {
            JunkType type = typeOf(info);
            if (!junk.containsKey(type)) junk.put(type, new ArrayList<BaseJunkInfo>());
            junk.get(type).add(info);
        }
        JunkScanListener l = listener();
        // Forwarded only after filing, so the listener can already read the item through getJunk.
        if (l != null) l.onJunkFound(info);
    }

    @Override
    public void onTypeScanned(JunkType type) {
        JunkScanListener l = listener();
        if (l != null) l.onTypeScanned(type);
    }
}
