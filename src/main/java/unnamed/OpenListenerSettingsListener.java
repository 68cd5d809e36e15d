/*
 * Opens the system screen for notification-listener access on click, using the standard settings
 * action; the guide activity stays open behind it.
 */
package unnamed;

import android.content.Intent;
import android.provider.Settings;
import android.view.View;

import com.android.notificationlibrary.GuidActivity;

public class OpenListenerSettingsListener implements View.OnClickListener {

    final GuidActivity activity;

    public OpenListenerSettingsListener(GuidActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        Intent i = new Intent(Settings.ACTION_NOTIFICATION_LISTENER_SETTINGS);
        activity.startActivity(i);
    }

}
