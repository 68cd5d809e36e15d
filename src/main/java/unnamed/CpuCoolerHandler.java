/*
 * Handler that animates a dot indicator on the cooler screen: each message 101 carries a tick
 * count in arg1 and shows one, two or three dots.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;

import kiwi.myapplication.core.activity.CpuCoolerActivity;

public class CpuCoolerHandler extends Handler {

    private final CpuCoolerActivity activity;

    public CpuCoolerHandler(CpuCoolerActivity activity) {
        this.activity = activity;

    }

    @Override
    public void handleMessage(Message msg) {

        super.handleMessage(msg);

        if (msg.what == 101) {

            // Cycles with the tick: tick 1 gives ".", 2 gives "..", 3 gives "...", then 4 starts
            // again at one dot; other message codes are ignored.
            switch (msg.arg1 % 3) {

                case 0:

                    CpuCoolerActivity.getDotsText(activity).setText("...");

                    break;

                case 1:

                    CpuCoolerActivity.getDotsText(activity).setText(".");

                    break;

                case 2:

                    CpuCoolerActivity.getDotsText(activity).setText("..");

                    break;
            }
        }
    }
}
