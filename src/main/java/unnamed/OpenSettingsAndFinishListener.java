/*
 * Logs a settings click, opens NotificationActivity from the history screen and then finishes the
 * history screen.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.android.notificationlibrary.HistoryActivity;
import com.android.notificationlibrary.NotificationActivity;

public class OpenSettingsAndFinishListener implements View.OnClickListener {

    final HistoryActivity activity;

    public OpenSettingsAndFinishListener(HistoryActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // Recorded before navigating, so the event is sent even though this screen closes next.
        Statistics.getInstance().trackViewEvent("Click_Notification_Setting", null, null);
        Intent intent = new Intent(activity,
                NotificationActivity.class);
        activity.startActivity(intent);
        activity.finish();
    }

}
