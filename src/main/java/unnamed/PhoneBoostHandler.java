/*
 * Handles phone-boost timer messages on this handler's thread: 101 fills one icon slot with a
 * selected app's icon, and 102 advances the progress display.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;

import kiwi.myapplication.core.activity.PhoneBoostActivity;

public class PhoneBoostHandler extends Handler {

    final PhoneBoostActivity activity;

    public PhoneBoostHandler(PhoneBoostActivity activity){

        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        switch (msg.what) {

            // icon加载
            case 101:
                // arg1 starts at 1, so arg1 1 fills slot 0. Values past the selected list are
                // ignored. For example, with 3 selected apps, arg1 4 does nothing.
                int position = msg.arg1 - 1;
                if (position < PhoneBoostActivity.getSelectedIndices(activity).size()) {
                    PhoneBoostActivity.getIconViews(activity).get(position).setImageDrawable(activity.apps.get(PhoneBoostActivity.getSelectedIndices(activity).get(position)).getAppIcon());
                }
                break;
            case 102:
                // Counts above getMaxCount are dropped. Accepted counts are added to the base
                // progress, so base 40 with arg1 5 shows 45.
                if (msg.arg1 <= PhoneBoostActivity.getMaxCount(activity)) {
                    activity.updateProgress(PhoneBoostActivity.getBaseProgress(activity) + msg.arg1);
                }
                break;
        }
    }
}
