/*
 * Toggles whether one listed app is blocked when its stop button is tapped, updating the button
 * image, the shared AppItem and the saved selection together.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.android.notificationlibrary.NotificationActivity;
import com.android.notificationlibrary.R;

public class AppStopToggleListener implements View.OnClickListener {
    final NotificationActivity.AppListAdapter adapter;
    final AppItem item;
    final NotificationActivity.ViewHolder holder;

    public AppStopToggleListener(NotificationActivity.AppListAdapter adapter, AppItem appItem, NotificationActivity.ViewHolder holder) {
        this.adapter = adapter;
        this.item = appItem;
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        boolean selected;
        // Turning off sends a notification.delete broadcast with position -2, which
        // DeleteNotificationReceiver treats as removing every history entry from that package.
        if (item.selected) {
            holder.stopButton.setBackgroundResource(R.drawable.mnmn_no_stop_app);
            selected = false;

            Intent intent = new Intent();
            intent.setAction("notification.delete");
            intent.putExtra("position", -2);
            // item.label holds the package name, as set by AppListLoader.
            intent.putExtra("packname", item.label);
            adapter.activity.sendBroadcast(intent);
        } else {
            holder.stopButton.setBackgroundResource(R.drawable.mnmn_stop_app);
            selected = true;
        }
        item.selected = selected;
        // The value saved is item.packageName, which holds the display label, so it matches the
        // label-based names that loadAppNames reads back.
        NotificationActivity.saveAppSelection(adapter.activity, selected, item.packageName);
    }
}
