/*
 * Drives a result list of DangerListItem entries that uses three layouts: a real-time protection
 * prompt, a virus app row with ignore and uninstall buttons, and generic danger rows.
 * getItemViewType maps each item's id to a layout, and getView inflates or reuses the matching
 * holder and binds the item. Button clicks come back to onClick, which reads the row position from
 * the button's tag and forwards it to the OnDangerItemClickListener given at construction. The
 * adapter only reports positions; acting on them and changing the list is left to that listener.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.util.List;

import kiwi.myapplication.R;
import kiwi.myapplication.core.activity.ScanSaverCompleteActivity;
import kiwi.myapplication.model.manager.bean.DangerListItem;

public class DangerListAdapter extends BaseAdapter implements View.OnClickListener {

    private LayoutInflater inflater;

    private Context context;

    private List<DangerListItem> items;

    /**
     * Receives enable-protection, ignore and uninstall requests with the row position. onClick
     * calls it directly, so it has to be non-null once any button can be clicked.
     */
    private ScanSaverCompleteActivity.OnDangerItemClickListener listener;

    public DangerListAdapter(Context context, List<DangerListItem> items, ScanSaverCompleteActivity.OnDangerItemClickListener listener) {
        this.context = context;
        this.items = items;

        this.listener = listener;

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
    public int getItemViewType(int position) {

        // BaseAdapter's default type is 0, so a null item or an id not listed below falls to the
        // real-protection layout.
        int type = super.getItemViewType(position);
        DangerListItem item = items.get(position);
        if (item != null) {
            // Switching on a String needs a non-null id; a null getId() would throw a
            // NullPointerException here.
            switch (item.getId()) {

                case "real_protect":
                    type = 0;
                    break;

                case "virus_item":
                    type = 1;
                    break;

                case "browser":
                case "memory":
                case "clip":
                case "virus":
                case "permission":
                    type = 2;
                    break;
            }
        }
        return type;
    }

    @Override
    public int getViewTypeCount() {
        // Must cover the types 0 to 2 returned by getItemViewType. The list view then only hands
        // back a recycled view of the same type, which is what lets the getTag casts below match
        // the holder class.
        return 3;
    }

    @SuppressLint("StringFormatInvalid")
    @Override
    public View getView(int pos, View view, ViewGroup viewGroup) {

        int type = getItemViewType(pos);

        DangerHolder dangerHolder = null;
        VirusHolder virusHolder = null;
        RealProtectHolder realProtectHolder = null;

        // A fresh view gets its holder stored as the tag. A recycled view already carries the
        // holder for this type, built by an earlier call.
        if (view == null) {
            switch (type) {
                //实时防护
                case 0:
                    realProtectHolder = new RealProtectHolder();
                    view = inflater.inflate(R.layout.real_protect_view, null);
                    realProtectHolder.enableButton = view.findViewById(R.id.real_protect_enable_button);
                    realProtectHolder.warningText = view.findViewById(R.id.real_protect_warning_text);
                    view.setTag(realProtectHolder);
                    break;
                //病毒应用
                case 1:
                    virusHolder = new VirusHolder();
                    view = inflater.inflate(R.layout.virus_view, null);
                    virusHolder.appName = view.findViewById(R.id.virus_app_name);
                    virusHolder.installTime = view.findViewById(R.id.virus_install_time_num);
                    virusHolder.icon = view.findViewById(R.id.virus_icon);
                    virusHolder.ignoreButton = view.findViewById(R.id.virus_ignore_button);
                    virusHolder.uninstallButton = view.findViewById(R.id.virus_uninstall_button);
                    view.setTag(virusHolder);
                    break;

                case 2:
                    dangerHolder = new DangerHolder();
                    view = inflater.inflate(R.layout.scan_danger_list_item, null);
                    dangerHolder.title = view.findViewById(R.id.scan_danger_item_title);
                    dangerHolder.subtitle = view.findViewById(R.id.scan_danger_item_subtitle);
                    dangerHolder.content = view.findViewById(R.id.scan_danger_item_content);
                    dangerHolder.num = view.findViewById(R.id.scan_danger_item_num);
                    dangerHolder.img = view.findViewById(R.id.scan_danger_item_img);
                    dangerHolder.imgList = view.findViewById(R.id.scan_danger_item_img_list);
                    dangerHolder.imgLayout = view.findViewById(R.id.img_layout);
                    dangerHolder.img1 = view.findViewById(R.id.scan_danger_item_img1);
                    dangerHolder.img2 = view.findViewById(R.id.scan_danger_item_img2);
                    dangerHolder.img3 = view.findViewById(R.id.scan_danger_item_img3);
                    dangerHolder.img4 = view.findViewById(R.id.scan_danger_item_img4);
                    view.setTag(dangerHolder);
                    break;
            }
        } else {
            switch (type) {

                case 0:
                    realProtectHolder = (RealProtectHolder) view.getTag();
                    break;

                case 1:
                    virusHolder = (VirusHolder) view.getTag();
                    break;

                case 2:
                    dangerHolder = (DangerHolder) view.getTag();
                    break;
            }

        }

        switch (type) {
            case 0:
                // The warning resource is a format string whose placeholder is filled with the app
                // name.
                String warnText = context.getResources().getString(R.string.result_prtection_warn);
                String appName = context.getResources().getString(R.string.app_name);
                realProtectHolder.warningText.setText(String.format(warnText, appName));
                // The adapter itself handles the click, and the position tag written next is how
                // onClick identifies the row.
                realProtectHolder.enableButton.setOnClickListener(this);
                realProtectHolder.enableButton.setTag(pos);
                break;

            case 1:
                DangerListItem item = items.get(pos);
                virusHolder.appName.setText(item.getTitle());
                virusHolder.icon.setImageDrawable(item.getDrawable());
                // The virus row shows the item's num text in the install-time field.
                virusHolder.installTime.setText(item.getNum());
                virusHolder.ignoreButton.setOnClickListener(this);
                virusHolder.uninstallButton.setOnClickListener(this);
                // Both buttons carry the same position, and onClick tells them apart by view id.
                virusHolder.uninstallButton.setTag(pos);
                virusHolder.ignoreButton.setTag(pos);
                break;

            case 2:
                DangerListItem dangerItem = items.get(pos);
                dangerHolder.title.setText(dangerItem.getTitle());
                dangerHolder.subtitle.setText(dangerItem.getSubTitle());
                dangerHolder.content.setText(dangerItem.getContent());
                dangerHolder.num.setText(dangerItem.getNum());
                // Generic rows take the backdrop behind their icon from the item's background
                // drawable.
                dangerHolder.imgLayout.setBackground(dangerItem.getItemBg());
                dangerHolder.img.setImageDrawable(dangerItem.getDrawable());
                break;
        }
        return view;
    }


    @Override
    public void onClick(View view) {
        // Tags hold the Integer position set in getView; toString followed by parseInt turns it
        // back into an int, so tag 3 gives pos 3.
        int pos = Integer.parseInt(view.getTag().toString());
        LogUtil.logTagged("demo", pos);
        // Only the three button ids wired in getView are handled; a click from any other view with
        // a numeric tag is logged and then ignored.
        switch (view.getId()) {
            case R.id.real_protect_enable_button:
                listener.onEnableProtect(pos);
                break;

            case R.id.virus_ignore_button:
                listener.onIgnore(pos);
                break;

            case R.id.virus_uninstall_button:
                listener.onUninstall(pos);
                break;
        }
    }


    /**
     * Holder for generic danger rows; it caches view lookups so a recycled row skips findViewById.
     */
    static class DangerHolder {
        TextView title;
        TextView subtitle;
        TextView content;
        TextView num;
        ImageView img;
        RelativeLayout imgList;
        RelativeLayout imgLayout;
        ImageView img1;
        ImageView img2;
        ImageView img3;
        ImageView img4;
    }

    /**
     * Holder for the virus row, whose two RelativeLayouts serve as the ignore and uninstall click
     * targets.
     */
    static class VirusHolder {
        TextView appName;
        TextView installTime;
        ImageView icon;
        RelativeLayout ignoreButton;
        RelativeLayout uninstallButton;
    }

    /**
     * Holder for the protection prompt row.
     */
    static class RealProtectHolder {
        RelativeLayout enableButton;
        TextView warningText;
    }

}
