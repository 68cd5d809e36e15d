/*
 * Base AsyncTask for scan tasks: it stores the JunkScanListener under a private lock and passes on
 * start, junk-found and type-done events only while the listener is set and the task is not
 * cancelled. cancelTask, or onPostExecute after the scan, drops the listener, so events sent later
 * are ignored.
 */
package unnamed;

import android.content.Context;
import android.os.AsyncTask;
import android.support.annotation.MainThread;

import kiwi.myapplication.model.manager.junk.type.BaseJunkInfo;
import kiwi.myapplication.model.manager.junk.type.JunkType;

public abstract class JunkScanTask extends AsyncTask {
	private JunkScanListener callback;
	private final Object lock=new Object();
    protected Context appContext;

    public JunkScanTask(JunkScanListener callback, Context context){
        synchronized (lock) {
            this.callback = callback;
        }
        appContext=context.getApplicationContext();
    }

    protected void reportType(JunkType junkType){
        synchronized (lock){
            if(callback!=null && !isCancelled()){
                callback.onTypeScanned(junkType);
            }
        }
    }

    /**
     * The listener is dropped before cancel(true), so no event reaches it even while the
     * background work has not yet seen the cancellation.
     */
    public void cancelTask() {
        synchronized (lock) {
            callback = null;
        }
        try {
            cancel(true);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @MainThread
    protected void clearCallback(Void v){
         synchronized (lock){
             callback=null;
         }
    }

    protected void reportStart(){
        synchronized (lock){
            if(callback!=null && !isCancelled()){
                callback.onScanStart();
            }
        }

    }

    /**
     * Shares the lock with clearCallback and cancelTask, so a report cannot overlap the listener
     * being dropped.
     */
    protected void reportJunk(BaseJunkInfo junk) {
        synchronized (lock) {
            if (callback != null && !isCancelled()) {
                callback.onJunkFound(junk);
            }
        }
    }

    @Override
    @MainThread
    protected void onPostExecute(Object result) {
        clearCallback((Void) result);
    }

}
