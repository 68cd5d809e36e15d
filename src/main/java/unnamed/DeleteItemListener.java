/*
 * Binds one history row's position to its click and delete actions, and passes both to
 * HistoryActivity along with the adapter's activity.
 */
package unnamed;

import com.android.notificationlibrary.DeleteItemView;
import com.android.notificationlibrary.HistoryActivity;

public class DeleteItemListener implements DeleteItemView.OnItemActionListener {

    final HistoryActivity.HistoryAdapter adapter;
    /**
     * Fixed at construction and used as the list index by both actions.
     */
    final int position;

    public DeleteItemListener(HistoryActivity.HistoryAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onItemClick() {
        HistoryActivity.openItem(adapter.activity, position);
    }

    @Override
    public void onItemDelete() {
        HistoryActivity.deleteItem(adapter.activity, position);
    }

}
