/*
 * Refreshes the history screen when its broadcast arrives. It copies NotificationMonitor's shared
 * history into the activity's list, shows the list and tells the adapter to redraw.
 */
package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.support.annotation.RequiresApi;
import android.view.View;

import com.android.notificationlibrary.HistoryActivity;
import com.android.notificationlibrary.HistoryBean;
import com.android.notificationlibrary.NotificationMonitor;

import java.util.ArrayList;

public class HistoryUpdateReceiver extends BroadcastReceiver {

    final HistoryActivity activity;

    public HistoryUpdateReceiver(HistoryActivity activity) {
        this.activity = activity;
    }

    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN_MR2)
    @Override
    public void onReceive(final Context context, final Intent intent) {
        ArrayList<HistoryBean> monitorHistory = NotificationMonitor.historyList;
        // The activity keeps its own list object and refills it element by element in the
        // monitor's order, so later structural changes to either list stay separate.
        HistoryActivity.getHistoryList(activity).clear();
        for (int i = 0; i < monitorHistory.size(); i++) {
            HistoryActivity.getHistoryList(activity).add(monitorHistory.get(i));
        }
        // The list is shown whatever the entry count.
        HistoryActivity.getEmptyView(activity).setVisibility(View.GONE);
        HistoryActivity.getListView(activity).setVisibility(View.VISIBLE);
        HistoryActivity.getAdapter(activity).notifyDataSetChanged();
    }

}
