/*
 * Downloads the given URL through DownloadService2.downloadFile and passes the returned file
 * straight to DownloadService2.installApk, both on the thread that runs this.
 */
package unnamed;

import java.io.File;

import kiwi.myapplication.core.service.DownloadService2;

public class DownloadedFileRunnable implements Runnable {
    final DownloadService2 service;
    final String url;

    public DownloadedFileRunnable(DownloadService2 downloadService, String url) {
        service = downloadService;
        this.url = url;
    }

    @Override
    public void run() {
        File downloadedFile = service.downloadFile(url);
        DownloadService2.installApk(service, downloadedFile);
    }
}
