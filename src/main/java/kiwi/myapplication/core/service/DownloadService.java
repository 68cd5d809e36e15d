/*
 * Downloads the upgrade APK and hands it to the system installer. onStartCommand runs
 * UpgradeDownloadTask on a new thread; the static accessors hold that service's DownloadManager
 * and download ID. downloadFile writes a URL's bytes to one fixed file, and installApk either
 * opens it in the installer or first shows the install setting.
 */
package kiwi.myapplication.core.service;

import android.app.AlertDialog;
import android.app.DownloadManager;
import android.app.Service;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.provider.Settings;
import android.support.v4.content.FileProvider;
import android.view.WindowManager;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;

import kiwi.myapplication.R;
import unnamed.UnknownSourcesDialogListener;
import unnamed.UpgradeDownloadTask;

/** Downloads the upgrade APK named by the stored config (UpgradeDownloadTask) and starts its install. */
public class DownloadService extends Service {
    private DownloadManager downloadManager;
    private long downloadId;

    public static DownloadManager getDownloadManager(DownloadService service) {
        return service.downloadManager;
    }

    public static void setDownloadManager(DownloadService service, DownloadManager manager) {
        service.downloadManager = manager;
    }

    public static long getDownloadId(DownloadService service) {
        return service.downloadId;
    }

    public static void setDownloadId(DownloadService service, long id) {
        service.downloadId = id;
    }

    /**
     * A single fixed name, so each download overwrites the previous file.
     */
    public static String getApkFileName() {
        return "upgrade.apk";
    }

    /** Starts the install of the file; where installs from this app are not allowed yet, offers their setting first. */
    public static void installApk(final DownloadService service, File file) {
        // A missing file, such as after downloadFile returned null, ends the method without doing
        // anything.
        if (file == null || !file.exists()) {
            return;
        }
        // The dialog appears only when the app may draw overlays; without that permission on
        // Android 8+ the method falls through and starts the installer anyway.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && !service.getPackageManager().canRequestPackageInstalls()
                && Settings.canDrawOverlays(service)) {
            // Posted to the main looper because the dialog needs a thread with a looper, and this
            // method may be running on the download thread.
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    AlertDialog dialog = new AlertDialog.Builder(service, android.R.style.Theme_DeviceDefault_Light_Dialog_Alert)
                            .setMessage(R.string.upgrade_unknown_sources)
                            .setPositiveButton(R.string.settings, new UnknownSourcesDialogListener(service)).create();
                    // A service has no window of its own, so the dialog is given the overlay
                    // window type.
                    dialog.getWindow().setType(WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY);
                    dialog.show();
                }
            });
            return;
        }
        Uri uri = Build.VERSION.SDK_INT >= Build.VERSION_CODES.N
                ? FileProvider.getUriForFile(service, service.getPackageName() + ".files", file) : Uri.fromFile(file);
        // NEW_TASK is needed because a service starts the activity; READ_URI_PERMISSION lets the
        // installer read the content URI.
        service.startActivity(new Intent(Intent.ACTION_VIEW).setDataAndType(uri, "application/vnd.android.package-archive")
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_GRANT_READ_URI_PERMISSION));
    }

    /** Fetches the URL into the downloads folder; null when it fails. */
    public File downloadFile(String url) {
        // Saved in the app's own external downloads folder.
        File file = new File(getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS), getApkFileName());
        try (InputStream in = new URL(url).openStream(); OutputStream out = new FileOutputStream(file)) {
            byte[] buffer = new byte[8192];
            // Copies in 8 KB chunks until read reports the end of the stream.
            for (int n; (n = in.read(buffer)) > 0; ) {
                out.write(buffer, 0, n);
            }
            return file;
        } catch (Exception e) {
            // Any network or file failure returns null, and installApk then does nothing.
            return null;
        }
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        new Thread(new UpgradeDownloadTask(this)).start();
        // START_NOT_STICKY means the system does not restart the service if it is killed, so an
        // interrupted download is not resumed.
        return START_NOT_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
