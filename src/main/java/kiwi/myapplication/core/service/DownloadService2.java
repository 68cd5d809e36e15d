package kiwi.myapplication.core.service;

import android.content.Intent;

import unnamed.DownloadedFileRunnable;

/** Downloads the APK at the intent's "url" directly (DownloadedFileRunnable) and starts its install. */
public class DownloadService2 extends DownloadService {
    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        new Thread(new DownloadedFileRunnable(this, intent.getStringExtra("url"))).start();
        return START_NOT_STICKY;
    }
}
