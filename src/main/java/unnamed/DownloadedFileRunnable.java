package unnamed;

import java.io.File;

import kiwi.myapplication.core.service.DownloadService2;

public class DownloadedFileRunnable implements Runnable {
    final DownloadService2 service;
    final String filePath;

    public DownloadedFileRunnable(DownloadService2 downloadService, String filePath) {
        service = downloadService;
        this.filePath = filePath;
    }

    @Override
    public void run() {
        File downloadFile = service.downloadFile(filePath);
        DownloadService2.installApk(service, downloadFile);
    }
}
