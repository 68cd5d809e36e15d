/*
 * Timer tick that raises the activity's shared progress counter by one for each run and posts the
 * new value to the handler as message 401.
 */
package unnamed;

import android.os.Message;

import java.util.TimerTask;

import kiwi.myapplication.core.activity.JunkFilesNewActivity;

public class JunkFilesNewProgressTask extends TimerTask {

    final JunkFilesNewActivity activity;

    final int limit;

    public JunkFilesNewProgressTask(JunkFilesNewActivity activity, int limit){

        this.activity = activity;
        this.limit = limit;
    }

    @Override
    public void run() {

        // Once progress has passed limit, the whole timer is cancelled, not only this task.
        if (activity.progress > limit && JunkFilesNewActivity.getTimer(activity) != null) {
            JunkFilesNewActivity.getTimer(activity).cancel();
        }
        // Because the test uses <=, one last increment happens at limit. With limit 90, progress
        // stops at 91, and the next run cancels the timer. While stopped, the counter freezes but
        // the timer keeps running.
        if (activity.progress <= limit && !activity.stopped) {
            activity.progress++;
            Message msg = new Message();
            msg.what = 401;
            msg.arg1 = activity.progress;
            JunkFilesNewActivity.getHandler(activity).sendMessage(msg);
        }

    }
}
