/*
 * Factory for CachedImageLoader instances tied to the application context, so a loader made from
 * an activity does not hold that activity.
 */
package com.mineto.sdk.image;

import android.content.Context;
import android.graphics.Bitmap;

import com.mineto.image.cache.CachedImageLoader;

/** Makes the loaders that show an image through the disk cache. */
public class ImageLoader {

    public interface Listener {
        void onLoaded(Bitmap bitmap);

        void onFailed();
    }

    private final Context context;

    private ImageLoader(Context context) {
        this.context = context;
    }

    public static ImageLoader get(Context context) {
        // A new instance per call; no state is shared between them.
        return new ImageLoader(context.getApplicationContext());
    }

    public CachedImageLoader create(String url) {
        return new CachedImageLoader(context, url);
    }
}
