/*
 * Timer job that polls DownloadManager for the download id stored on the UpgradeDownloadTask's
 * service. It broadcasts byte progress and, once the download is complete, installs the APK and
 * cancels itself. UpgradeDownloadTask schedules it after enqueueing, so the manager and id are
 * already set when it first runs.
 */
package unnamed;

import android.app.DownloadManager;
import android.content.Intent;
import android.database.Cursor;
import android.os.Environment;

import java.io.File;
import java.util.TimerTask;

import kiwi.myapplication.core.service.DownloadService;

class DownloadProgressTimerTask extends TimerTask {
    final UpgradeDownloadTask task;

    DownloadProgressTimerTask(UpgradeDownloadTask task) {
        this.task = task;
    }

    @Override
    public void run() {
        Cursor cursor = DownloadService.getDownloadManager(task.service).query(
                new DownloadManager.Query().setFilterById(DownloadService.getDownloadId(task.service)));
        // No cursor, or no row for the id, ends polling for good, since cancel() stops this task's
        // future runs.
        if (cursor == null) {
            cancel();
        } else if (!cursor.moveToFirst()) {
            if (!cursor.isClosed()) {
                cursor.close();
            }
            cancel();
        } else {
            long current = cursor.getLong(cursor.getColumnIndex("bytes_so_far"));
            long total = cursor.getLong(cursor.getColumnIndex("total_size"));

            // Progress is only broadcast once the total size is known as a positive number.
            if (total > 0) {
                Intent intent = new Intent();
                intent.putExtra("progress", current);
                intent.putExtra("all", total);
                intent.setAction("com.google.activity.gocle.progress");
                task.service.sendBroadcast(intent);
            }

            // Reaching the total triggers an install from the same path UpgradeDownloadTask gave
            // as the request destination.
            if (total >= 0 && total <= current) {
                File downloadedFile = new File(task.service
                        .getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS).getAbsolutePath()
                        + "/" + DownloadService.getApkFileName());
                DownloadService.installApk(task.service, downloadedFile);
                cancel();
            }
            if (!cursor.isClosed()) {
                cursor.close();
            }
        }
    }
}
