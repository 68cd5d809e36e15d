/*
 * Applies a freshly loaded app list to the activity: it hides the loading view, replaces the
 * contents of activity.appItems and attaches a new adapter to the list view. It changes views, so
 * it must run on the UI thread.
 */
package unnamed;

import android.view.View;

import com.android.notificationlibrary.NotificationActivity;

import java.util.ArrayList;

public class UpdateAppListRunnable implements Runnable {
    final NotificationActivity activity;
    final ArrayList items;

    public UpdateAppListRunnable(NotificationActivity activity, ArrayList arrayList) {
        this.activity = activity;
        this.items = arrayList;
    }

    @Override
    public void run() {
        NotificationActivity.getLoadingView(this.activity).setVisibility(View.GONE);

        // The list is cleared and refilled in place rather than replaced, so any holder of
        // activity.appItems sees the new items.
        activity.appItems.clear();
        activity.appItems.addAll(items);
        // The new adapter is stored first and then read back, so the list view and the activity
        // hold the same adapter.
        NotificationActivity.setAdapter(activity, activity.new AppListAdapter());
        NotificationActivity.getListView(activity).setAdapter(NotificationActivity.getAdapter(activity));
    }
}
