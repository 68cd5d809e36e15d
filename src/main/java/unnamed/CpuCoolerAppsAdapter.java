/*
 * Binds AppItem entries to CPU cooler rows that show an icon, a name and a checkbox image. Rows
 * are recycled through a ViewHolder kept in the view's tag. Each bind draws the checkbox from
 * item.checked, tags the checkbox view with the current item and attaches a CheckToggleListener.
 * That listener flips the flag and calls notifyDataSetChanged, so getView redraws the image.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.List;

import kiwi.myapplication.R;

public class CpuCoolerAppsAdapter extends BaseAdapter {
    private Context context;
    private List<AppItem> items;//应用数据实体

    public CpuCoolerAppsAdapter(Context context, List<AppItem> items) {
        this.items = items;
        this.context = context;
    }

    public int getCount() {
        return items.size();
    }

    public Object getItem(int position) {
        return null;
    }

    public long getItemId(int position) {
        return 0;
    }

    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        final AppItem item = items.get(position);
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_cpu_cooler_apps, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        //要显示的图片
        holder.iconView.setImageDrawable(item.icon);

        //check框状态
        if (item.checked) {
            holder.checkView.setImageResource(R.drawable.check_box);
        } else {
            holder.checkView.setImageResource(R.drawable.check_box_nomal);
        }

        holder.nameView.setText(item.name);
        // Re-tagging on every bind matters because a recycled row would otherwise keep the
        // previous item, and a click would toggle the wrong app.
        holder.checkView.setTag(item);
        holder.checkView.setOnClickListener(new CheckToggleListener(this));//对选中框进行监听
        return convertView;
    }

    /**
     * Looks up the three child views once when a row is inflated.
     */
    static class ViewHolder {
        public ImageView iconView;
        public TextView nameView;
        public ImageView checkView;

        ViewHolder(View view) {
            nameView = view.findViewById(R.id.tv_name);
            iconView = view.findViewById(R.id.icon);
            checkView = view.findViewById(R.id.checkbox);
        }
    }
}
