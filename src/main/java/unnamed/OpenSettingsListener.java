/*
 * Logs a settings click, opens NotificationActivity and then closes the ad screen through
 * AdActivity.dismiss instead of finishing it directly.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.android.notificationlibrary.AdActivity;
import com.android.notificationlibrary.NotificationActivity;

public class OpenSettingsListener implements View.OnClickListener {

    final AdActivity activity;

    public OpenSettingsListener(AdActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        Statistics.getInstance().trackViewEvent("Click_Notification_Setting", null, null);
        Intent intent = new Intent(activity, NotificationActivity.class);
        activity.startActivity(intent);
        // Called after startActivity, so the settings screen is already requested when the ad goes
        // away.
        AdActivity.dismiss(activity);
    }

}
