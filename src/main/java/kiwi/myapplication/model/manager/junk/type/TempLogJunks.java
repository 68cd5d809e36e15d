package kiwi.myapplication.model.manager.junk.type;

import android.content.Context;
import android.graphics.drawable.Drawable;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import unnamed.FileSizeUtil;

/**
 * Files and folders under one name; the size is what they hold now, clean deletes them all.
 */
public class TempLogJunks extends BaseJunkInfo {
    private final Context context;
    private final CharSequence name;
    private final int iconRes;
    private final List<String> paths = new ArrayList<String>();

    public TempLogJunks(Context context, CharSequence name, int iconRes) {
        this.context = context;
        this.name = name;
        this.iconRes = iconRes;
    }

    public void addPath(String path) {
        paths.add(path);
    }

    @Override
    public long getSize() {
        long size = 0;
        for (String path : paths) {
            size += FileSizeUtil.getSize(new File(path));
        }
        return size;
    }

    @Override
    public CharSequence getName() {
        return name;
    }

    @Override
    public Drawable getIcon() {
        return context.getResources().getDrawable(iconRes);
    }

    @Override
    public void clean() {
        for (String path : paths) {
            delete(new File(path));
        }
    }
}
