/*
 * Finishes the notification activity given at construction whenever the bound view is clicked;
 * nothing else happens on click.
 */
package unnamed;

import android.view.View;

import com.android.notificationlibrary.NotificationActivity;

public class CloseNotificationListener implements View.OnClickListener {

    final NotificationActivity activity;

    public CloseNotificationListener(NotificationActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.finish();
    }

}
