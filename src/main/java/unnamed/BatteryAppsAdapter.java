/*
 * Backs a list of AppItem entries where each row shows only the app's icon. getView inflates
 * item_battery_saver_apps once per recycled row and keeps its ImageView in a ViewHolder stored as
 * the row's tag. On every bind it copies the item's icon drawable into that ImageView. The row
 * count follows the size of the list passed in, read on each getCount call.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import java.util.List;

import kiwi.myapplication.R;

public class BatteryAppsAdapter extends BaseAdapter {

    /**
     * The caller's list is kept, not copied, so changes to it appear after notifyDataSetChanged.
     */
    private List<AppItem> items;
    private Context context;

    public BatteryAppsAdapter(Context context, List<AppItem> list) {
        this.items = list;
        this.context = context;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        final AppItem item = items.get(position);

        if (convertView == null) {
            holder = new ViewHolder();
            convertView = LayoutInflater.from(context).inflate(R.layout.item_battery_saver_apps, null);
            holder.iconView = convertView.findViewById(R.id.icon);

            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        holder.iconView.setImageDrawable(item.icon);
        return convertView;
    }


    class ViewHolder {
        private ImageView iconView;
    }


}
