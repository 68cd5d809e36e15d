package com.mineto.image.cache;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.TextUtils;
import android.widget.ImageView;

import com.mineto.sdk.image.ImageLoader;
import com.mineto.sdk.task.BaseTask;
import com.mineto.sdk.task.TaskRunner;
import com.mineto.sdk.util.Logger;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.lang.ref.SoftReference;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * 需要设置好url和imageview，然后丢到线程池执行
 */
public class CachedImageLoader  extends BaseTask {

    private final Context context;
    private final String url;
    /**
     * Held softly so a pending load does not keep the view alive; once it is cleared, showBitmap
     * reports onFailed instead.
     */
    SoftReference<ImageView> imageRef;
    ImageLoader.Listener listener;
    private File cacheFile;

    public CachedImageLoader(Context context, String url){
        this.context = context;
        if (!TextUtils.isEmpty(url)){
            // The file name is the url's hashCode, which may be negative (e.g. "-42.png"); urls
            // with equal hashes share one file. An empty url leaves cacheFile null.
            cacheFile = new File(context.getCacheDir(), String.format("%d.png", url.hashCode()));
        }
        this.url = url;
    }
    @Override
    public void onStart() {}
    private void showBitmap(final Bitmap bitmap){

        TaskRunner.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // With no view, onFailed fires here, while execute still calls onLoaded, so one
                // load can reach both callbacks.
                if (imageRef != null && imageRef.get() != null){
                    imageRef.get().setImageBitmap(bitmap);
                } else {
                    if (listener != null){
                        listener.onFailed();
                    }
                }
            }
        });
    }
    private void saveToCache(Bitmap bitmap){
        try (FileOutputStream fos = new FileOutputStream(cacheFile)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, fos);
            fos.flush();
        } catch (Exception e) {
            Logger.logException(e);
        }
    }

    final Bitmap download(){
        Logger.log("load image by server");
        InputStream inputStream = null;
        Bitmap bitmap = null;
        try {
            HttpURLConnection connection = (HttpURLConnection) new URL(this.url)
                    .openConnection();
            connection.setRequestMethod("GET");
            connection.setConnectTimeout(8000);
            connection.setReadTimeout(8000);
            int responseCode = connection.getResponseCode();
            if (responseCode == HttpURLConnection.HTTP_OK) {
                inputStream = connection.getInputStream();
                bitmap = BitmapFactory.decodeStream(inputStream);

                // decodeStream returns null for undecodable data; saveToCache then throws inside
                // its own catch, closes the file and only logs.
                saveToCache(bitmap);

            }

        } catch (Throwable ex) {
            // Any Throwable, including OutOfMemoryError, gives null, and nothing is cached.
            return null;
        } finally {
            if (inputStream != null) {
                try {
                    inputStream.close();
                } catch (IOException e) {
                    Logger.logException(e);
                }
            }
        }


        return bitmap;
    }

    private Bitmap loadFromCache(){
        try {
            // Returns null when the file is missing or unreadable, which execute treats as a cache
            // miss.
            return BitmapFactory.decodeFile(cacheFile.getAbsolutePath());
        } catch (OutOfMemoryError e) {
            Logger.logException(e);
            return null;
        }
    }

    @Override
    public void execute() {

        // cacheFile is null for an empty url, so this must run before loadFromCache.
        if (TextUtils.isEmpty(url)){
            if (listener != null){
                listener.onFailed();
            }
            return;
        }
        Bitmap bitmap = loadFromCache();
        // A cache miss moves the download to another background task. A hit is delivered from the
        // current thread. A download that gives no image is a failure.
        if (bitmap == null) {
            TaskRunner.runInBackground(new Runnable() {
                @Override
                public void run() {
                    Bitmap bitmap = download();
                    if (bitmap == null) {
                        onError(null);
                        return;
                    }
                    showBitmap(bitmap);
                    if (listener != null){
                        listener.onLoaded(bitmap);
                    }
                }
            });
        } else {
            Logger.log("load image by cache");

            showBitmap(bitmap);
            if (listener != null){
                listener.onLoaded(bitmap);
            }
        }

    }

    @Override
    public void onError(Throwable throwable) {
        if (listener != null){
            listener.onFailed();
        }
    }

    public void load(ImageView imageView){
        load(imageView, null);
    }


    public void load(ImageView imageView, ImageLoader.Listener listener){

        this.listener = listener;
        // Fields are overwritten on each call, so reusing one loader keeps only the last view and
        // listener.
        imageRef = new SoftReference<ImageView>(imageView);

        TaskRunner.submit(this);
    }
}
