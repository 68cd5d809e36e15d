/*
 * Feeds an expandable junk list with one row per JunkGroup and one child row per BaseJunkInfo,
 * taking each group's children from junkMap. While being bound, a group row derives its checkbox
 * from its children and its arrow image from the group's own expanded flag, which toggleGroup
 * flips. Checkbox taps go to GroupCheckClickListener or ChildCheckClickListener. These change the
 * checked flags, call the OnDataChangedListener and then notifyDataSetChanged, so both row kinds
 * are redrawn from the new flags. Every group in groups needs an entry in junkMap, since the count
 * and bind methods call size() and get() on it directly.
 */
package unnamed;

import android.content.Context;
import android.content.res.Resources;
import android.os.Build.VERSION_CODES;
import android.support.annotation.RequiresApi;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.List;
import java.util.Map;

import kiwi.myapplication.R;
import kiwi.myapplication.model.manager.junk.type.BaseJunkInfo;

public class JunkExpandableAdapter extends BaseExpandableListAdapter {
    private Context context;//上下文
    private List<JunkGroup> groups;
    /**
     * Package-visible so the checkbox listeners can report each toggle; it is called before the
     * list redraws.
     */
    OnDataChangedListener listener;

    /**
     * Group-to-children map shared with the click listeners; GroupCheckClickListener reads a
     * group's children from it to check or uncheck them together.
     */
    Map<JunkGroup, List<BaseJunkInfo>> junkMap;

    public JunkExpandableAdapter(Context context, List<JunkGroup> groups,
            Map<JunkGroup, List<BaseJunkInfo>> junkMap, OnDataChangedListener listener) {
        this.groups = groups;
        this.context = context;
        this.junkMap = junkMap;
        this.listener = listener;
    }

    /**
     * Only a group with at least one child flips its expanded flag; an empty group stays as it is
     * and no redraw is requested. The flag only steers the arrow drawn in getGroupView.
     */
    public void toggleGroup(int index) {
        if (junkMap.get(groups.get(index)).size() > 0) {
            groups.get(index).expanded = !groups.get(index).expanded;
            this.notifyDataSetChanged();
        }
    }

    /**
     * Swaps the map without calling notifyDataSetChanged, so rows keep the old data until the
     * caller requests a redraw.
     */
    public void setJunkMap(Map<JunkGroup, List<BaseJunkInfo>> junkMap) {
        this.junkMap = junkMap;
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        JunkGroup group = groups.get(groupPosition);
        return junkMap.get(group).get(childPosition);
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return childPosition;
    }

    @RequiresApi(api = VERSION_CODES.JELLY_BEAN)
    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild,
            View convertView,
            ViewGroup parent) {

        JunkGroup group = groups.get(groupPosition);
        BaseJunkInfo junkInfo = junkMap.get(group).get(childPosition);
        ChildViewHolder holder;

        // Rows are inflated once and keep their holder in the tag.
        if (convertView == null) {
            convertView = ((LayoutInflater) this.context
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE))
                    .inflate(R.layout.layout_expand_children, null);
            holder = new ChildViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ChildViewHolder) convertView.getTag();
        }

        holder.titleView.setText(junkInfo.getName());
        holder.iconView.setImageDrawable(junkInfo.getIcon());
        holder.sizeView.setText(FileSizeUtil.formatSize(junkInfo.getSize()));

        if (junkInfo.isChecked()) {
            holder.checkView.setImageResource(R.drawable.check_box);
        } else {
            holder.checkView.setImageResource(R.drawable.check_box_nomal);
        }
        //给清理复选框注册监听
        holder.checkView.setTag(junkInfo);

        // A new listener is attached on each bind; it reads the entry from the checkbox's tag
        // rather than holding one itself.
        holder.checkView.setOnClickListener(new ChildCheckClickListener(this));
        return convertView;
    }

    @Override
    public int getChildrenCount(int groupPosition) {

        JunkGroup group = groups.get(groupPosition);
        // The count comes from the group's list in junkMap, so an empty list gives a group with no
        // child rows.
        return junkMap.get(group).size();
    }

    @Override
    public Object getGroup(int groupPosition) {
        return groups.get(groupPosition);
    }

    @Override
    public int getGroupCount() {
        return groups.size();
    }

    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    @RequiresApi(api = VERSION_CODES.JELLY_BEAN)
    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView,
            ViewGroup parent) {

        GroupViewHolder holder;
        if (convertView == null) {
            convertView = ((LayoutInflater) this.context
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE))
                    .inflate(R.layout.layout_expand_parent, null);
            holder = new GroupViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (GroupViewHolder) convertView.getTag();
        }

        JunkGroup group = groups.get(groupPosition);
        List<BaseJunkInfo> junkInfoList = junkMap.get(group);

        holder.sizeView.setText(group.size);

        // The arrow image follows the group's own expanded flag, not the isExpanded argument
        // passed in.
        if (groups.get(groupPosition).expanded) {
            holder.pullIcon
                    .setBackground(this.context.getResources()
                            .getDrawable(R.drawable.icon_junk_clean_up));
        } else {
            holder.pullIcon
                    .setBackground(this.context.getResources()
                            .getDrawable(R.drawable.icon_junk_clean_down));
        }

        holder.titleView.setText(groups.get(groupPosition).title);
        holder.iconView.setImageResource(group.iconRes);
        // The group's checked flag is recomputed on each bind: it starts true and any unchecked
        // child clears it. Example: children checked, unchecked, checked give false and the empty
        // box; a group with no children stays true.
        group.checked = true;

        for (BaseJunkInfo junkInfo : junkInfoList) {
            if (!junkInfo.isChecked()) {
                group.checked = false;
            }
        }
        if (group.checked) {
            holder.checkView.setImageResource(R.drawable.check_box);
        } else {
            holder.checkView.setImageResource(R.drawable.check_box_nomal);
        }

        //得到当前checkbox对象，并设置标记为group
        holder.checkView.setTag(group);
        //设置监听

        holder.checkView.setOnClickListener(new GroupCheckClickListener(this));

        return convertView;
    }


    @Override
    public boolean hasStableIds() {
        return true;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }

    /**
     * Looks up the group row's views once per inflated row, so later binds skip findViewById.
     */
    static class GroupViewHolder {

        public TextView titleView;
        public ImageView iconView;
        public TextView sizeView;
        public ImageView checkView;
        public ImageView pullIcon;
        public LinearLayout expandLayout;

        GroupViewHolder(View view) {
            titleView = view.findViewById(R.id.parent_textview);
            iconView = view.findViewById(R.id.im_icon);
            checkView = view.findViewById(R.id.img_check);
            sizeView = view.findViewById(R.id.tv_size);
            expandLayout = view.findViewById(R.id.expand_parent);
            pullIcon = view.findViewById(R.id.img_pull);
        }
    }

    static class ChildViewHolder {
        public TextView titleView;
        public ImageView iconView;
        public TextView sizeView;
        public ImageView checkView;

        public LinearLayout expandLayout;

        ChildViewHolder(View view) {
            titleView = view.findViewById(R.id.children_textview);
            iconView = view.findViewById(R.id.im_icon);
            sizeView = view.findViewById(R.id.tv_size);
            checkView = view.findViewById(R.id.img_check);

            expandLayout = view.findViewById(R.id.expand_parent);
        }
    }

    /**
     * Supplied through the constructor and called from both checkbox listeners after a flag
     * changes and before the list redraws.
     */
    public interface OnDataChangedListener {
        void onDataChanged();
    }
}
