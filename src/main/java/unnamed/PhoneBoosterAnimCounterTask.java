/*
 * Timer tick that raises the activity's shared counter and posts it as message 102. The handler
 * drops values above the maximum count, so this task itself never stops counting.
 */
package unnamed;

import android.os.Message;

import java.util.TimerTask;

import kiwi.myapplication.core.activity.PhoneBoosterAnimActivity;

public class PhoneBoosterAnimCounterTask extends TimerTask {

    final PhoneBoosterAnimActivity activity;

    public PhoneBoosterAnimCounterTask(PhoneBoosterAnimActivity activity){

        this.activity = activity;
    }

    @Override
    public void run() {

        PhoneBoosterAnimActivity.getMaxCount(activity);
        activity.counter++;
        Message msg = new Message();
        msg.what = 102;
        msg.arg1 = activity.counter;
        PhoneBoosterAnimActivity.getHandler(activity).sendMessage(msg);
    }
}
