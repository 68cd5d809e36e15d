/*
 * A row view that turns taps into two callbacks on one listener: one for the whole row and one for
 * its delete button.
 */
package com.android.notificationlibrary;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/**
 * A history row: a tap on the row opens the item, its delete button deletes it.
 */
public class DeleteItemView extends LinearLayout {

    public interface OnItemActionListener {
        void onItemClick();

        void onItemDelete();
    }

    private OnItemActionListener listener;

    public DeleteItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnItemActionListener(OnItemActionListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // The listener is read at tap time, so it must be set before the first tap;
        // HistoryAdapter.getView sets it for every row. The layout must contain
        // mnmn_history_item_delete.
        setOnClickListener(v -> listener.onItemClick());
        findViewById(R.id.mnmn_history_item_delete).setOnClickListener(v -> listener.onItemDelete());
    }
}
