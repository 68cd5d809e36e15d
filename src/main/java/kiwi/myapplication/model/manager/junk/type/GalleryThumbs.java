package kiwi.myapplication.model.manager.junk.type;

import android.content.Context;

import kiwi.myapplication.R;

/**
 * The gallery's thumbnail folder; the gallery makes the thumbnails again when needed.
 */
public class GalleryThumbs extends TempLogJunks {
    public GalleryThumbs(Context context, String name, String absPath) {
        super(context, name, R.mipmap.ic_launcher);
        addPath(absPath);
    }
}
