package kiwi.myapplication.model.manager.junk.type;

import android.content.Context;

import kiwi.myapplication.R;

/**
 * An ad SDK's cache folder (path absolute, from JunkDao's rules).
 */
public class AdCache extends TempLogJunks {
    public AdCache(Context context, String name, String path) {
        super(context, name, R.drawable.ic_junk_ad_files);
        addPath(path);
    }
}
