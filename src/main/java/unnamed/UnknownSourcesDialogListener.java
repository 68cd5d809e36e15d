/*
 * Dialog click listener that, for any button, opens the system screen for managing unknown app
 * sources from the DownloadService.
 */
package unnamed;

import android.content.DialogInterface;
import android.content.Intent;
import android.provider.Settings;

import kiwi.myapplication.core.service.DownloadService;

public class UnknownSourcesDialogListener implements DialogInterface.OnClickListener {
    final DownloadService service;

    public UnknownSourcesDialogListener(DownloadService downloadService) {
        service = downloadService;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        Intent intent = new Intent(Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES);
        // NEW_TASK is required because the activity is started from a Service context rather than
        // an Activity.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        service.startActivity(intent);
    }
}
