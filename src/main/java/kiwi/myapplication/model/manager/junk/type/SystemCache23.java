package kiwi.myapplication.model.manager.junk.type;

import android.content.Context;

import kiwi.myapplication.R;

/**
 * The "cache" folders of all other apps in the shared external cache root (M and above).
 */
public class SystemCache23 extends AppCache {
    public SystemCache23(Context context) {
        super(context, null);
    }

    @Override
    public CharSequence getName() {
        return context.getString(R.string.junk_system_cache);
    }
}
