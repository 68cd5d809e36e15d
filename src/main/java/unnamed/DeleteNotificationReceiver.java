/*
 * Handles broadcasts such as the notification.delete one sent by AppStopToggleListener. It edits
 * NotificationMonitor's shared static history list according to the position extra, then asks the
 * monitor to refresh its notification.
 */
package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.android.notificationlibrary.HistoryBean;
import com.android.notificationlibrary.NotificationMonitor;

import java.util.Iterator;

/**
 * 点击删除按钮进行通知取消的操作
 */
public class DeleteNotificationReceiver extends BroadcastReceiver {
    final NotificationMonitor monitor;

    public DeleteNotificationReceiver(NotificationMonitor monitor) {
        this.monitor = monitor;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // At state -1 nothing is done, not even the refresh.
        if (NotificationMonitor.state == -1) {
            return;
        }
        // A missing extra defaults to 0, which removes the first entry when the list is not empty
        // and clears an already empty one.
        int position = intent.getIntExtra("position", 0);
        Logger.debug("registerReceiver ----intent:" + intent.getAction() + "----position:" + position);
        // -1, and any position at or past the end, clear the whole list; -2 removes by package; a
        // value below the list size removes the entry at that index.
        if (position != -1) {
            if (position == -2) {
                String packageName = intent.getStringExtra("packname");

                // Removing through the iterator allows entries to be dropped during the walk. The
                // match ignores case, and a null packname matches nothing.
                Iterator<HistoryBean> iterator = NotificationMonitor.historyList.iterator();
                while (iterator.hasNext()) {
                    HistoryBean next = iterator.next();
                    if (next.packname.equalsIgnoreCase(packageName)) {
                        iterator.remove();
                    }
                }
            } else if (position < NotificationMonitor.historyList.size()) {
                NotificationMonitor.historyList.remove(position);
            } else {
                NotificationMonitor.historyList.clear();
            }
        } else {
            NotificationMonitor.historyList.clear();
        }
        NotificationMonitor.refreshNotification(monitor);
    }
}
