/*
 * Starts an app upgrade download described by the config_upgrade preference JSON and does nothing
 * when that preference is empty. Older platforms download and install inline. Newer ones enqueue a
 * DownloadManager request whose manager and id are stored on the service for
 * DownloadProgressTimerTask, which then polls and installs.
 */
package unnamed;

import android.app.DownloadManager;
import android.content.Context;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.text.TextUtils;

import java.io.File;
import java.util.Timer;

import kiwi.myapplication.core.service.DownloadService;
import kiwi.myapplication.model.ConfigModle.data.UpgradeDTO;

public class UpgradeDownloadTask implements Runnable{
    final DownloadService service;

    public UpgradeDownloadTask(DownloadService downloadService) {
        service = downloadService;
    }

    @Override
    public void run() {
        String upgradeInfo = PrefUtils.getString(AppContextHolder.getContext(), "config_upgrade");
        if (!TextUtils.isEmpty(upgradeInfo)) {
            UpgradeDTO upgradeDTO = new GsonProvider().getGson().fromJson(upgradeInfo, UpgradeDTO.class);
            File downloadedFile;
            // Up to API 18 the service's own blocking download is used and installed directly,
            // with no progress polling.
            if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.JELLY_BEAN_MR2) {
                downloadedFile = service.downloadFile(upgradeDTO.download_url);
                DownloadService.installApk(service, downloadedFile);
                return;
            }

            // Any earlier file at the destination path is deleted, so the path the timer later
            // installs from holds only this download.
            downloadedFile = new File(service
                    .getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS).getAbsolutePath() + "/" + DownloadService.getApkFileName());
            if (downloadedFile.exists()) {
                downloadedFile.delete();
            }


            DownloadManager.Request request = new DownloadManager.Request(Uri.parse(upgradeDTO.download_url));
            request.setAllowedNetworkTypes(3);
            request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE);
            request.setTitle(upgradeDTO.title.getText());
            // The message has ### replaced by an ellipsis for the notification description.
            request.setDescription(upgradeDTO.message.getText().replace("###", "..."));
            request.setAllowedOverRoaming(false);
            request.setDestinationInExternalFilesDir(service, Environment.DIRECTORY_DOWNLOADS, DownloadService.getApkFileName());
            DownloadService.setDownloadManager(service, (DownloadManager) service.getSystemService(Context.DOWNLOAD_SERVICE));
            DownloadService.setDownloadId(service, DownloadService.getDownloadManager(service).enqueue(request));
            // Polling starts after 1000 ms and repeats every 300 ms until the timer task cancels
            // itself.
            new Timer().schedule(new DownloadProgressTimerTask(this), 1000, 300);

        }
    }
}
