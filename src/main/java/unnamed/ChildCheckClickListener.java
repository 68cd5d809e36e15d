/*
 * Flips the checked flag of the junk entry tagged on a child row's checkbox. It then tells the
 * adapter's data-changed listener and redraws, so the group checkbox is recomputed.
 */
package unnamed;

import android.view.View;

import kiwi.myapplication.model.manager.junk.type.BaseJunkInfo;

class ChildCheckClickListener implements View.OnClickListener {
    final JunkExpandableAdapter adapter;

    ChildCheckClickListener(JunkExpandableAdapter adapter) {this.adapter = adapter;}

    /**
     * 这里是当点击小孩的勾的动作侦听
     */
    public void onClick(View v) {
        BaseJunkInfo junkInfo = (BaseJunkInfo) v.getTag();
        junkInfo.setChecked(!junkInfo.isChecked());
        adapter.listener.onDataChanged();
        adapter.notifyDataSetChanged();
    }
}
