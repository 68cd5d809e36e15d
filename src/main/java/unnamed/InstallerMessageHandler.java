/*
 * Handler callback that routes installer scan messages to the activity: code 1 reports scan
 * progress and code 2 reports that the scan is complete.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;

import kiwi.myapplication.core.activity.InstallerActivity;

public class InstallerMessageHandler implements Handler.Callback {

    private final InstallerActivity activity;

    public InstallerMessageHandler(InstallerActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean handleMessage(Message msg) {
        switch (msg.what) {

            case 1: {
                InstallerActivity.onScanProgress(activity);
            }
            break;

            case 2:

                InstallerActivity.onScanComplete(activity);

                break;
        }

        // Returning false lets the Handler's own handleMessage run as well; other codes are
        // ignored.
        return false;
    }
}
