/*
 * An SQLiteOpenHelper that creates the rule table with its seed rows on first open and serves
 * three lookups by kind. Every lookup goes through rules(), which queries, copies the rows and
 * closes the database. The public methods join each path to the external storage root, except the
 * APK lookup. getAppCaches keeps only the rules for the given packages, groups their folders into
 * one AppCache per package and measures each one before returning.
 */
package unnamed;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.os.Environment;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import kiwi.myapplication.model.manager.junk.type.AppCache;

/**
 * The junk rules, in SQLite: table rule(kind, name, path). Kind "ad": an ad SDK (name) and its
 * cache folder; "apk": a folder to look for APK files in; "app": a package (name) and a cache
 * folder of it. Paths are relative to the storage root and begin with "/" ("" is the root).
 */
public class JunkDao extends SQLiteOpenHelper {
    /**
     * Seed columns are kind, name and path; the apk rows carry no name.
     */
    private static final String[][] SEED = {
            {"ad", "Ad cache", "/.adcache"},
            {"ad", "Ads", "/.ads"},
            {"apk", null, ""},
            {"apk", null, "/Download"},
            {"apk", null, "/Bluetooth"},
            {"app", "com.whatsapp", "/WhatsApp/.Shared"},
    };
    private final Context context;

    public JunkDao(Context context) {
        // Version 1 with an empty onUpgrade, so the seed is written only when the database file is
        // first created.
        super(context, "junk_rules.db", null, 1);
        this.context = context;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE rule (kind TEXT NOT NULL, name TEXT, path TEXT NOT NULL)");
        for (String[] row : SEED) {
            // Values are bound as arguments; the null name of an apk row binds as SQL NULL.
            db.execSQL("INSERT INTO rule (kind, name, path) VALUES (?, ?, ?)", row);
        }
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    /** The (name, path) rows of one kind. One open at a time, so the tables are made once. */
    private List<String[]> rules(String kind) {
        List<String[]> rows = new ArrayList<String[]>();
        synchronized (JunkDao.class) {
            // The cursor closes through try-with-resources before the finally closes the helper,
            // so every call opens the database again.
            try (Cursor c = getReadableDatabase().rawQuery("SELECT name, path FROM rule WHERE kind = ?", new String[] {kind})) {
                while (c.moveToNext()) {
                    rows.add(new String[] {c.getString(0), c.getString(1)});
                }
            } finally {
                close();
            }
        }
        return rows;
    }

    /** Ad cache folders: absolute path to the ad SDK's name. */
    public Map<String, String> getAdCacheDirs() {
        Map<String, String> dirs = new HashMap<String, String>();
        String root = Environment.getExternalStorageDirectory().getAbsolutePath();
        for (String[] row : rules("ad")) {
            // Keyed by absolute folder, so if two rules share a path, the name read last wins.
            dirs.put(root + row[1], row[0]);
        }
        return dirs;
    }

    /** Folders to look for APK files in, relative to the storage root. */
    public List<String> getApkDirs() {
        List<String> dirs = new ArrayList<String>();
        for (String[] row : rules("apk")) {
            // Unlike the other lookups, these paths stay relative, so callers must add the root
            // themselves.
            dirs.add(row[1]);
        }
        return dirs;
    }

    /** The cache folders the rules name for the given packages, measured, by package. */
    public Map<String, AppCache> getAppCaches(List<PackageInfo> packages) {
        // A set makes the installed check constant time for each rule.
        Set<String> installed = new HashSet<String>();
        for (PackageInfo pkg : packages) {
            installed.add(pkg.packageName);
        }
        Map<String, AppCache> caches = new HashMap<String, AppCache>();
        String root = Environment.getExternalStorageDirectory().getAbsolutePath();
        for (String[] row : rules("app")) {
            // Rules for packages that are not in the given list are skipped.
            if (!installed.contains(row[0])) continue;
            // Several rules for one package add their folders to the same AppCache.
            if (!caches.containsKey(row[0])) caches.put(row[0], new AppCache(context, row[0]));
            caches.get(row[0]).addPath(root + row[1]);
        }
        for (AppCache cache : caches.values()) {
            // Each package's size is measured once, after all its paths have been added.
            cache.refreshSize();
        }
        return caches;
    }
}
