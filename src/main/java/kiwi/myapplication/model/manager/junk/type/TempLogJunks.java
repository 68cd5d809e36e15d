package kiwi.myapplication.model.manager.junk.type;

import android.content.Context;
import android.graphics.drawable.Drawable;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import unnamed.FileSizeUtil;

/**
 * Files and folders under one name; the size is what they held when added (measured again after a
 * clean), clean deletes them all.
 */
public class TempLogJunks extends BaseJunkInfo {
    private final Context context;
    private final CharSequence name;
    private final int iconRes;
    private final List<String> paths = new ArrayList<String>();
    private long size;

    public TempLogJunks(Context context, CharSequence name, int iconRes) {
        this.context = context;
        this.name = name;
        this.iconRes = iconRes;
    }

    public void addPath(String path) {
        paths.add(path);
        size += FileSizeUtil.getSize(new File(path));
    }

    @Override
    public long getSize() {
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
        size = 0;
        for (String path : paths) {
            delete(new File(path));
            size += FileSizeUtil.getSize(new File(path));
        }
    }
}
