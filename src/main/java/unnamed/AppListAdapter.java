/*
 * Binds a list of AppInfo entries to checkable rows that show a name and an icon. Checkbox state
 * per row lives in checkedStates, keyed by position, and the package names of checked rows live in
 * selectedPackages. Both are public and are written by the AppCheckListener that getView attaches
 * to each row, so callers read them to learn which apps were picked.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.HashMap;
import java.util.HashSet;
import java.util.List;

import kiwi.myapplication.R;
import kiwi.myapplication.model.manager.bean.AppInfo;

public class AppListAdapter extends BaseAdapter {

    private Context context;
    private List<AppInfo> apps;
    public HashSet<String> selectedPackages;
    public HashMap<Integer, Boolean> checkedStates;
    private LayoutInflater inflater;

    public AppListAdapter(Context context, List<AppInfo> apps) {
        this.context = context;
        this.apps = apps;

        inflater = LayoutInflater.from(this.context);
        selectedPackages = new HashSet<>();
        checkedStates = new HashMap<>();
    }

    @Override
    public int getCount() {
        return apps.size();
    }

    @Override
    public Object getItem(int i) {
        return apps.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(final int pos, View view, ViewGroup viewGroup) {

        AppHolder appHolder = null;
        if (view == null) {

            view = inflater.inflate(R.layout.virus_list_item, null);
            appHolder = new AppHolder();
            appHolder.name = view.findViewById(R.id.virus_item_text);
            appHolder.icon = view.findViewById(R.id.virus_item_img);
            appHolder.checkBox = view.findViewById(R.id.virus_item_check);
            view.setTag(appHolder);
        } else {
            appHolder = (AppHolder) view.getTag();
        }

        final AppInfo app = apps.get(pos);
        if (!TextUtils.isEmpty(app.getAppName())) {
            appHolder.name.setText(app.getAppName());
        } else {
            // An empty or null app name falls back to the version code as text, so the row is not
            // left blank.
            appHolder.name.setText("" + app.getVersionCode());
        }

        if (app.getAppIcon() == null) {
            // Apps without an icon show the round launcher icon instead.
            appHolder.icon.setImageDrawable(context.getResources().getDrawable(R.drawable.ic_launcher_round));
        } else {
            appHolder.icon.setImageDrawable(app.getAppIcon());
        }

        // The tag must be set before setChecked and the new listener after it. The change fired by
        // setChecked then reaches only the previous listener, which rejects it by position. A
        // position that was never toggled has no map entry and shows unchecked.
        appHolder.checkBox.setTag(pos);
        appHolder.checkBox.setChecked(checkedStates.get(pos)==null ? false : checkedStates.get(pos));
        appHolder.checkBox.setOnCheckedChangeListener(new AppCheckListener(this, pos, app));
        return view;
    }


    static class AppHolder {
        TextView name;
        ImageView icon;
        CheckBox checkBox;
    }
}
