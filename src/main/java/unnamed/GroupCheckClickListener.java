/*
 * Toggles a whole junk group: it flips the group's flag, copies the new value onto every child in
 * the adapter's map, then notifies the listener and redraws. Example: with two of three children
 * checked, the group was bound as unchecked, so a click sets all three to checked.
 */
package unnamed;

import android.view.View;

import java.util.List;

import kiwi.myapplication.model.manager.junk.type.BaseJunkInfo;

class GroupCheckClickListener implements View.OnClickListener {
    final JunkExpandableAdapter adapter;

    GroupCheckClickListener(JunkExpandableAdapter adapter) {this.adapter = adapter;}

    public void onClick(View v) {
        //得到当前View的标记对象
        JunkGroup group = (JunkGroup) v.getTag();
        //将当前组的状态取反
        group.checked = !group.checked;
        //取到组所对应的孩子的集合对象
        List<BaseJunkInfo> children = adapter.junkMap.get(group);
        for (BaseJunkInfo child : children) {
            child.setChecked(group.checked);
        }
        adapter.listener.onDataChanged();
        adapter.notifyDataSetChanged();
    }
}
