/*
 * Click handler that writes a fixed separator line to the log on each tap and changes nothing
 * else.
 */
package unnamed;

import android.view.View;

import com.android.notificationlibrary.NotificationActivity;

public class DebugLogClickListener implements View.OnClickListener {
    final NotificationActivity activity;

    public DebugLogClickListener(NotificationActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        Logger.log("=====");
    }
}
