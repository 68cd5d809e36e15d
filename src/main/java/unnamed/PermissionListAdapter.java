/*
 * Lists permission names and shows each one with its description from PermissionDescriptions. Rows
 * reuse a PermissionHolder stored as the view tag, and only names that have a non-empty
 * description get any text.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.List;

import kiwi.myapplication.R;

public class PermissionListAdapter extends BaseAdapter {

    private Context context;
    private List<String> items;

    private LayoutInflater inflater;

    public PermissionListAdapter(Context context, List<String> items) {
        this.context = context;
        this.items = items;

        inflater = LayoutInflater.from(this.context);
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int i) {
        return items.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int pos, View view, ViewGroup viewGroup) {

        PermissionHolder permissionHolder = null;

        if (view == null) {

            view = inflater.inflate(R.layout.virus_content_item_layout, null);
            permissionHolder = new PermissionHolder();
            permissionHolder.title = view.findViewById(R.id.permission_title);
            permissionHolder.subtitle = view.findViewById(R.id.permission_subtitle);
            view.setTag(permissionHolder);
        } else {
            permissionHolder = (PermissionHolder) view.getTag();
        }

        // The item is the permission name itself, and it is also the key looked up in the
        // description map.
        String desc = items.get(pos);
        // If the name is empty or has no description, the row is left blank, also when recycled.
        permissionHolder.title.setText(null);
        permissionHolder.subtitle.setText(null);
        if(!TextUtils.isEmpty(desc)) {
            // A name missing from the map yields null, which TextUtils.isEmpty treats as empty, so
            // the row stays cleared.
            String content = PermissionDescriptions.getDescriptions().get(desc);
            if(!TextUtils.isEmpty(content)) {
                permissionHolder.title.setText(desc);
                permissionHolder.subtitle.setText(content);
            }
        }
        return view;
    }



    static class PermissionHolder {
        TextView title;
        TextView subtitle;
    }
}
