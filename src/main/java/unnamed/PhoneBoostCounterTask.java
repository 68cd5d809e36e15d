/*
 * Timer tick that raises the activity's progressCounter and posts the new value as message 102.
 * The handler drops values above the maximum count.
 */
package unnamed;

import android.os.Message;

import java.util.TimerTask;

import kiwi.myapplication.core.activity.PhoneBoostActivity;

public class PhoneBoostCounterTask extends TimerTask {

    final PhoneBoostActivity activity;

    public PhoneBoostCounterTask(PhoneBoostActivity activity){

        this.activity = activity;
    }

    @Override
    public void run() {

        PhoneBoostActivity.getMaxCount(activity);
        // The counter is not capped here. It keeps growing for as long as the timer runs.
        activity.progressCounter++;
        Message msg = new Message();
        msg.what = 102;
        msg.arg1 = activity.progressCounter;
        PhoneBoostActivity.getHandler(activity).sendMessage(msg);
    }
}
