/*
 * Flips the saved notification_toggle preference on each tap and updates the hint view and button
 * image to match. When NotificationMonitor.state is not -1, it also records an analytics event and
 * either cancels the notification with id 1111 or asks the activity to show it again. At state -1,
 * only the preference and the views change.
 */
package unnamed;

import android.os.Build;
import android.support.annotation.RequiresApi;
import android.view.View;

import com.android.notificationlibrary.NotificationActivity;
import com.android.notificationlibrary.NotificationMonitor;
import com.android.notificationlibrary.R;

public class NotificationToggleClickListener implements View.OnClickListener {
    final NotificationActivity activity;

    public NotificationToggleClickListener(NotificationActivity activity) {
        this.activity = activity;
    }

    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN_MR2)
    @Override
    public void onClick(View v) {
        // A missing value counts as on, so the first tap turns the toggle off.
        boolean toggleOn = NotificationActivity.getPreferences(this.activity).getBoolean("notification_toggle", true);

        if (NotificationMonitor.state == -1) {
            if (toggleOn) {
                NotificationActivity.getPreferences(this.activity).edit().putBoolean("notification_toggle", false).commit();
                NotificationActivity.getToggleHintView(this.activity).setVisibility(View.VISIBLE);
                NotificationActivity.getToggleButton(this.activity).setBackgroundResource(R.drawable.mnmn_notification_stopn);
            } else {
                NotificationActivity.getPreferences(this.activity).edit().putBoolean("notification_toggle", true).commit();
                NotificationActivity.getToggleHintView(this.activity).setVisibility(View.INVISIBLE);
                NotificationActivity.getToggleButton(this.activity).setBackgroundResource(R.drawable.mnmn_notification_open);
            }
        } else {
            if (toggleOn) {
                // Closing is recorded as an action event; opening, below, is recorded as a state
                // event.
                Statistics.getInstance().trackActionEvent("Muting_Notificationn_Close", null, null);
                NotificationActivity.getPreferences(this.activity).edit().putBoolean("notification_toggle", false).commit();
                NotificationActivity.getToggleHintView(this.activity).setVisibility(View.VISIBLE);
                NotificationActivity.getToggleButton(this.activity).setBackgroundResource(R.drawable.mnmn_notification_stopn);

                // cancel removes only a notification that this app posted under id 1111.
                NotificationActivity.getNotificationManager(this.activity).cancel(1111);
            } else {
                Statistics.getInstance().trackStateEvent("Muting_Notificationn_Open", null, null);
                NotificationActivity.getPreferences(this.activity).edit().putBoolean("notification_toggle", true).commit();
                NotificationActivity.getToggleHintView(this.activity).setVisibility(View.INVISIBLE);
                NotificationActivity.getToggleButton(this.activity).setBackgroundResource(R.drawable.mnmn_notification_open);

                // The preference is committed before showNotification runs, so anything that reads
                // it there already sees true.
                this.activity.showNotification();
            }
        }
    }
}
