/*
 * Scans storage for four kinds of junk in a fixed order and ends each kind with reportType: ad
 * cache directories listed by JunkDao, APK files in JunkDao-listed directories under external
 * storage, the DCIM/.thumbnails folder, and .log, .tmp and .temp files found by a depth-limited
 * walk of external storage. Each item found is reported at once through the inherited reportJunk
 * and is also kept in junkList. knownPackages must be refilled before any APK is checked, because
 * checkApk uses it to mark each archive as installed or not. Temp files and log files are each
 * merged into at most one entry, which is created during the walk and reported only after the walk
 * ends.
 */
package unnamed;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Environment;

import java.io.File;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import kiwi.myapplication.R;
import kiwi.myapplication.model.manager.junk.type.AdCache;
import kiwi.myapplication.model.manager.junk.type.BaseJunkInfo;
import kiwi.myapplication.model.manager.junk.type.GalleryThumbs;
import kiwi.myapplication.model.manager.junk.type.JunkType;
import kiwi.myapplication.model.manager.junk.type.ObsoleteApk;
import kiwi.myapplication.model.manager.junk.type.TempLogJunks;

/**
 * 广告缓存扫描
 */
public class AdCacheScanTask extends JunkScanTask {
    /**
     * The root is walked at depth 0, and subdirectories are entered only while depth is below 4,
     * so files in the root and in up to four nested levels below it are examined.
     */
    private final int maxDepth = 4;
    /**
     * Stay null until the walk meets the first matching file, so a walk that finds no such file
     * adds and reports nothing for temp or log junk.
     */
    private TempLogJunks tmpJunk;
    private TempLogJunks logJunk;
    private final String externalStorageRoot = Environment.getExternalStorageDirectory().getAbsolutePath();
    /**
     * Cleared and refilled from JunkScanner in scanInBackground on each run.
     */
    private Set<String> knownPackages = new HashSet<String>();//用户已安装的包列表
    private List<BaseJunkInfo> junkList = new ArrayList<BaseJunkInfo>();

    public AdCacheScanTask(JunkScanListener callback, Context context) {
        super(callback, context);
    }

    /**
     * A file that cannot be parsed as a package gives null and is skipped, and any exception is
     * printed, so one bad archive never stops the APK loop.
     */
    private void checkApk(PackageManager pm, File fileNode) {
        LogUtil.logTagged("AdCachesScanTask", "checkApk " + fileNode.getAbsolutePath());
        try {
            PackageInfo pi = pm.getPackageArchiveInfo(fileNode.getAbsolutePath(), PackageManager.GET_META_DATA);
            if (pi != null) {
                // An archive's ApplicationInfo has no source path, so both paths are pointed at
                // the file; this lets loadLabel read the label from this archive's resources.
                pi.applicationInfo.sourceDir = fileNode.getAbsolutePath();
                pi.applicationInfo.publicSourceDir = fileNode.getAbsolutePath();
                ObsoleteApk apkJunk = new ObsoleteApk(appContext,
                        pi.applicationInfo.loadLabel(pm).toString(),
                        pi.packageName, fileNode.getAbsolutePath(),
                        knownPackages.contains(pi.packageName),
                        pi.applicationInfo
                );
                junkList.add(apkJunk);
                reportJunk(apkJunk);
            }
        } catch (Exception e1) {
            e1.printStackTrace();
        }

    }

    /**
     * Returns at once for a null, missing, unlistable or empty directory; listFiles gives null
     * when the path cannot be listed.
     */
    private void scanDirectory(File dir, int depth) {
        if (dir == null || !dir.exists()) return;
        // Only the first call can pass a depth above the limit, because recursion below is already
        // limited to depths under maxDepth.
        if (depth > maxDepth) return;
        File[] children = dir.listFiles();
        if (children == null || children.length == 0) return;
        for (File child : children) {
            if (isCancelled()) {
                LogUtil.logTagged("SEAN", "OverallScanTask 1 cancel task!!!!");
                return;
            }
            // Only the file name's ending decides the group: "app.log" goes to logJunk, "a.tmp"
            // and "b.temp" go to tmpJunk, and "c.txt" is ignored.
            if (child.isFile()) {
                TempLogJunks junk = null;
                String fileName = child.getName();
                if (fileName.endsWith(".log")) {
                    if (logJunk == null) {
                        logJunk = new TempLogJunks(appContext, appContext.getString(R.string.log_clean), R.mipmap.ic_launcher);
                    }
                    junk = logJunk;
                } else if (fileName.endsWith(".tmp") || fileName.endsWith(".temp")) {
                    if (tmpJunk == null) {
                        tmpJunk = new TempLogJunks(appContext, appContext.getString(R.string.tmp_clean), R.mipmap.ic_launcher);
                    }
                    junk = tmpJunk;
                }
                if (junk != null) {
                    junk.addPath(child.getAbsolutePath());
                }
            } else if (depth < maxDepth) {
                scanDirectory(child, depth + 1);
            }
        }
    }

    /**
     * Runs the four stages in sequence on the background thread and checks isCancelled inside
     * their loops; the thumbnail check has no such check.
     */
    protected Void scanInBackground(Void... params) {
        reportStart();
        long t1 = System.currentTimeMillis();
        JunkDao db = new JunkDao(appContext);
        try {
            // Each entry becomes an AdCache built from the value and then the key, and entries
            // whose computed size is zero are dropped.
            Map<String, String> dirMap = db.getAdCacheDirs();
            if (dirMap != null) {
                for (Map.Entry<String, String> entry : dirMap.entrySet()) {
                    if (isCancelled()) break;
                    try {
                        AdCache junk = new AdCache(appContext, entry.getValue(), entry.getKey());
                        if (junk.getSize() > 0) {
                            junkList.add(junk);
                            reportJunk(junk);
                        }
                    } catch (Exception e1) {
                        e1.printStackTrace();
                    }
                }
            }
        } catch (Exception e) {

        }

        // Reported even when reading the ad cache map failed, so the listener always moves on to
        // the next type.
        reportType(JunkType.AD_CACHE);
        PackageManager pm = appContext.getPackageManager();
        knownPackages.clear();
        for (PackageInfo pkgInfo : JunkScanner.getInstance().getInstalledPackages()) {
            knownPackages.add(pkgInfo.packageName);
        }
        t1 = System.currentTimeMillis();
        try {
            List<String> apkDirs = db.getApkDirs();
            if (apkDirs != null) {
                LogUtil.logTagged("AdCachesScanTask", "read apk from db, cost:" + (System.currentTimeMillis() - t1) + "ms");
                LogUtil.logTagged("AdCachesScanTask", "apk list size:" + apkDirs.size());
                for (String dir : apkDirs) {
                    if (isCancelled()) break;
                    try {
                        // Each listed directory is appended straight to the storage root path, so
                        // an entry such as "/Download" under the root "/sdcard" gives
                        // "/sdcard/Download". Only the files directly inside are checked, with no
                        // recursion.
                        File dirFile = new File(externalStorageRoot + dir);
                        if (dirFile.exists() && dirFile.isDirectory()) {
                            for (File fileNode : dirFile.listFiles()) {
                                if (isCancelled()) break;
                                if (!fileNode.exists() || fileNode.isDirectory()) continue;
                                if (!fileNode.getName().endsWith(".apk")) continue;
                                checkApk(pm, fileNode);
                            }
                        }

                    } catch (Exception e1) {
                        e1.printStackTrace();
                    }
                }
            }
        } catch (Exception e) {

        }
        reportType(JunkType.OBSOLETE_APK);

        // The whole thumbnail folder becomes one entry, and only when its total size is above
        // zero.
        File thumbnailDir = new File(Environment.getExternalStorageDirectory(), "DCIM/.thumbnails");
        if (thumbnailDir.exists()) {
            long size = FileSizeUtil.getSize(thumbnailDir);
            if (size > 0) {
                GalleryThumbs thumbs = new GalleryThumbs(appContext, "Thumbnails", thumbnailDir.getAbsolutePath());
                junkList.add(thumbs);
                reportJunk(thumbs);
            }
        }

        File dir = Environment.getExternalStorageDirectory();
        if (dir != null) {
            scanDirectory(dir, 0);
        }
        // Both merged entries are stored before either is reported, and TMP_LOG is reported after
        // them.
        if (tmpJunk != null) junkList.add(tmpJunk);
        if (logJunk != null) junkList.add(logJunk);
        if (tmpJunk != null) reportJunk(tmpJunk);
        if (logJunk != null) reportJunk(logJunk);
        reportType(JunkType.TMP_LOG);
        for (JunkEntry junk : junkList) {
            if (junk instanceof AdCache) {
                AdCache adCache = (AdCache) junk;
            }
        }
        return null;
    }

    /**
     * Bridges the raw AsyncTask signature to the typed scan method.
     */
    @Override
    protected Object doInBackground(Object[] params) {
        return scanInBackground((Void[]) params);
    }
}
