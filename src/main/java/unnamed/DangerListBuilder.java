/*
 * Turns the scan counts into an ordered list of DangerListItem rows for the result screen. The
 * code fixes the order: the protection row, one row for each threat package still installed, then
 * the permission, clipboard, browser and memory rows. Each summary row comes from row(), which
 * fills in the title, a shared "found" label, the description, the count as text and two drawables
 * from the resources.
 */
package unnamed;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.text.format.DateFormat;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import kiwi.myapplication.R;
import kiwi.myapplication.model.manager.bean.DangerListItem;

/**
 * The rows of the scan result: protection off, one row a threat app (its package as subtitle),
 * then the apps with risky permissions, the clipboard, the browsers and the memory, each when
 * found.
 */
public class DangerListBuilder {

    public static List<DangerListItem> build(Context context, ArrayList<String> virus, ArrayList<String> danger,
                                             int clip, int browser, int memory) {
        List<DangerListItem> items = new ArrayList<>();
        // The protection row carries only its id; every other field is null.
        if (!AppPrefs.isProtect(context)) {
            items.add(new DangerListItem("real_protect", null, null, null, null, null, null));
        }
        PackageManager pm = context.getPackageManager();
        // A null threat list is treated as empty.
        for (String pkg : virus == null ? new ArrayList<String>() : virus) {
            try {
                PackageInfo info = pm.getPackageInfo(pkg, 0);
                // The install date is formatted in the short date format of the user's locale.
                String installed = DateFormat.getDateFormat(context).format(new Date(info.firstInstallTime));
                items.add(new DangerListItem("virus_item", info.applicationInfo.loadLabel(pm).toString(), pkg, null,
                        installed, info.applicationInfo.loadIcon(pm), null));
            } catch (PackageManager.NameNotFoundException e) {
                // Gone since the scan.
            }
        }
        // The list's size is the count shown; a null or empty list adds no row.
        if (danger != null && danger.size() > 0) {
            items.add(row(context, "permission", R.string.scan_row_permission, R.string.scan_row_permission_desc,
                    danger.size(), R.drawable.permission_illustration));
        }
        // A count of zero or below adds no row; for example, clip 3 gives a clipboard row showing
        // "3".
        if (clip > 0) {
            items.add(row(context, "clip", R.string.result_clipboard_num, R.string.result_clipboard_desc, clip,
                    R.drawable.clip_illustration));
        }
        if (browser > 0) {
            items.add(row(context, "browser", R.string.result_browsing_num, R.string.result_browsing_desc, browser,
                    R.drawable.browser_illustration));
        }
        if (memory > 0) {
            items.add(row(context, "memory", R.string.result_dialog_memory_title, R.string.result_garbage_desc, memory,
                    R.drawable.memory_illustration));
        }
        return items;
    }

    private static DangerListItem row(Context context, String id, int title, int content, int num, int image) {
        // The arguments go in the order id, title, found label, description, count, illustration,
        // background; every summary row gets the same background.
        return new DangerListItem(id, context.getString(title), context.getString(R.string.scan_row_found),
                context.getString(content), String.valueOf(num), context.getResources().getDrawable(image),
                context.getResources().getDrawable(R.drawable.shape_main_danger_bg));
    }
}
