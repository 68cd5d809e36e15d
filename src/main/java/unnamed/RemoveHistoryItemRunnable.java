/*
 * Removes one history entry after a 100 ms pause. It then switches between the list and empty
 * views by the remaining count, refreshes the adapter and broadcasts the removed index.
 */
package unnamed;

import android.content.Intent;
import android.os.SystemClock;
import android.view.View;

import com.android.notificationlibrary.HistoryActivity;
import com.android.notificationlibrary.R;

public class RemoveHistoryItemRunnable implements Runnable {

    final HistoryActivity activity;
    final int position;

    public RemoveHistoryItemRunnable(HistoryActivity activity, int position) {
        this.activity = activity;
        this.position = position;
    }

    @Override
    public void run() {
        SystemClock.sleep(100);
        // remove(int) shifts later entries down by one. An index outside the list throws
        // IndexOutOfBoundsException.
        HistoryActivity.getHistoryList(activity).remove(position);
        // Once the last entry is gone, the screen swaps to the empty view and the finished-state
        // title.
        if (HistoryActivity.getHistoryList(activity).size() == 0) {
            HistoryActivity.getEmptyView(activity).setVisibility(View.VISIBLE);
            HistoryActivity.getListView(activity).setVisibility(View.GONE);
            HistoryActivity.getTitleView(activity).setText(activity.getResources().getText(R.string.mnmn_notification_great_state)); //标题
        } else {
            HistoryActivity.getEmptyView(activity).setVisibility(View.GONE);
            HistoryActivity.getListView(activity).setVisibility(View.VISIBLE);
        }
        HistoryActivity.getAdapter(activity).notifyDataSetChanged();
        Intent intent = new Intent();
        intent.setAction("notification.delete");
        // Carries the real index, unlike the -1 sent when everything is cleared.
        intent.putExtra("position", position);
        activity.sendBroadcast(intent);
    }

}
