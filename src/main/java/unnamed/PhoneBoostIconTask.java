/*
 * Timer tick that raises the shared iconIndex and, while it is within the number of selected apps,
 * posts it as message 101 so the handler loads that app's icon.
 */
package unnamed;

import android.os.Message;

import java.util.TimerTask;

import kiwi.myapplication.core.activity.PhoneBoostActivity;

public class PhoneBoostIconTask extends TimerTask {


    final PhoneBoostActivity activity;

    public PhoneBoostIconTask(PhoneBoostActivity activity){

        this.activity = activity;
    }

    @Override
    public void run() {
        // The index is raised before the check. If it starts at 0, messages carry 1 through size,
        // and later ticks send nothing.
        activity.iconIndex++;
        if (activity.iconIndex <= PhoneBoostActivity.getSelectedIndices(activity).size()) {
            Message msg = new Message();
            msg.what = 101;
            msg.arg1 = activity.iconIndex;
            PhoneBoostActivity.getHandler(activity).sendMessage(msg);
        }
    }
}
