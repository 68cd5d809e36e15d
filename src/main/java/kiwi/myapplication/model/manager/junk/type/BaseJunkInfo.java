package kiwi.myapplication.model.manager.junk.type;

import android.graphics.drawable.Drawable;

import java.io.File;

import unnamed.JunkEntry;

/**
 * One found item of junk: checked ones are cleaned. clean() blocks and runs on a worker thread.
 */
public abstract class BaseJunkInfo implements JunkEntry {
    private boolean checked = true;

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }

    public abstract long getSize();

    public abstract CharSequence getName();

    public abstract Drawable getIcon();

    public abstract void clean();

    /** Deletes a file, or a folder with all it holds. */
    protected static void delete(File file) {
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                delete(child);
            }
        }
        file.delete();
    }
}
