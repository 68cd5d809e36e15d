/*
 * Base AsyncTask for clean tasks: it holds a JunkCleanListener under a private lock and passes on
 * total, progress and done reports only while the listener is set and the task is not cancelled.
 * onPostExecute drops the listener on the main thread, so any later report is discarded.
 */
package unnamed;

import android.content.Context;
import android.os.AsyncTask;
import android.support.annotation.MainThread;

import kiwi.myapplication.model.manager.junk.type.JunkType;

public abstract class CallbackTask extends AsyncTask {
    protected Context context;
    private JunkCleanListener listener;
    private final Object lock = new Object();
    public CallbackTask(JunkCleanListener callback, Context context) {
        synchronized (lock) {
            listener = callback;
        }
        // The application context is kept, so the task does not hold an Activity.
        this.context=context.getApplicationContext();
    }

    /**
     * The lock is held across the check and the call, so clearCallback cannot null the listener
     * between them.
     */
    protected void reportCleanProgress(JunkType junkType, long totalSize, long scannedSize) {
        synchronized (lock) {
            if (listener != null && !isCancelled()) {
                listener.onCleanProgress(junkType, totalSize, scannedSize);
            }
        }
    }

    protected void reportTotalSize(long totalSize) {
        synchronized (lock) {
            if (listener != null && !isCancelled()) {
                listener.onTotalSize(totalSize);
            }
        }
    }

    protected void reportTypeDone(JunkType junkType) {
        synchronized (lock) {
            if (listener != null && !isCancelled()) {
                listener.onTypeCleaned(junkType);
            }
        }
    }

    @MainThread
    protected void clearCallback(Void v) {
        synchronized (lock) {
            listener = null;
        }
    }

    @Override
    @MainThread
    protected void onPostExecute(Object result) {
        clearCallback((Void) result);
    }
}
