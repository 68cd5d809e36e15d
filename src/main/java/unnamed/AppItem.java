/*
 * Holds one app's row data (package, icon, label and a selection flag), plus separate name and
 * checked fields used by another list.
 */
package unnamed;

import android.graphics.drawable.Drawable;

public class AppItem {
    public String packageName;
    public Drawable icon;
    public String label;
    public boolean selected = false;
    // The CPU cooler's rows: app name and check mark.
    public String name;
    public boolean checked;

    /**
     * Equality looks only at packageName, so two items with different labels, icons or flags still
     * match.
     */
    @Override
    public boolean equals(Object o) {
        if (o instanceof AppItem) {
            AppItem item = (AppItem) o;
            if (packageName.equals(item.packageName)) {
                return true;
            }
        }
        return false;
    }
}
