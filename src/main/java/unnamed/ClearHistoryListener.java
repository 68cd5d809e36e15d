/*
 * Empties the history screen on click. It logs the click, clears the list and the notifications,
 * swaps to the empty view, resets the title and broadcasts the clear.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.android.notificationlibrary.HistoryActivity;
import com.android.notificationlibrary.R;

public class ClearHistoryListener implements View.OnClickListener {

    final HistoryActivity activity;

    public ClearHistoryListener(HistoryActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        Statistics.getInstance().trackClickEvent("Click_Notification_Clean", null, null);

        // The list is emptied before the adapter refresh further down, so the redraw finds no
        // rows.
        HistoryActivity.getHistoryList(activity).clear();
        HistoryActivity.getContentView(activity).setVisibility(View.GONE);
        HistoryActivity.getEmptyView(activity).setVisibility(View.VISIBLE);
        HistoryActivity.clearNotifications(activity);
        HistoryActivity.getAdapter(activity).notifyDataSetChanged();
        HistoryActivity.getTitleView(activity).setText(activity.getResources().getText(R.string.mnmn_notification_great_state)); //标题

        Intent intent = new Intent();
        intent.setAction("notification.delete");
        // Position -1 is never a list index. Single-item removal broadcasts the real index, so
        // receivers can tell a full clear from one delete.
        intent.putExtra("position", -1);
        activity.sendBroadcast(intent);
    }

}
