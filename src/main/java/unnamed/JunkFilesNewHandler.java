/*
 * Applies junk-scan updates to the junk-files screen on this handler's thread, choosing by
 * msg.what. 0 ends the scan. 101–105 swap one of five category rows from its animated icon to its
 * label, and 201–205 put a formatted size from msg.obj into that label. 401 shows a percentage
 * from arg1, and 502 sets the description text from msg.obj. Timer tasks such as the progress task
 * post here and do not change views themselves.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;
import android.view.View;

import kiwi.myapplication.R;
import kiwi.myapplication.core.activity.JunkFilesNewActivity;

public class JunkFilesNewHandler extends Handler {

    final JunkFilesNewActivity activity;

    public JunkFilesNewHandler(JunkFilesNewActivity activity){

        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);

        switch (msg.what) {

            // Scan done: show the checked size split into number and unit, fill the bar, enable the
            // clean button and refresh the list. Setting progress to 100 also stops the timer task
            // from counting while its limit is below 100.
            case 0:

                activity.resetProgress();
                activity.onDataChanged();
                JunkFilesNewActivity.getDescView(activity).setText("");
                // The field is set as well as the bar because the timer task reads
                // activity.progress, not the bar.
                activity.progress = 100;
                JunkFilesNewActivity.getProgressBar(activity).setProgress(100);
                JunkFilesNewActivity.getCleanBtn(activity).setText(activity.getString(R.string.tips_btn_clean));
                JunkFilesNewActivity.getCleanBtn(activity).setClickable(true);
                JunkFilesNewActivity.getAdapter(activity).toggleGroup(activity.group);
                JunkFilesNewActivity.getAdapter(activity).notifyDataSetChanged();
                break;

            case 101:
                // The animation is cleared before hiding, because a view with a running view
                // animation can stay drawn after being set to GONE.
                JunkFilesNewActivity.getItemIcon1(activity).clearAnimation();
                JunkFilesNewActivity.getItemIcon1(activity).setVisibility(View.GONE);
                JunkFilesNewActivity.getItemLabel1(activity).setVisibility(View.VISIBLE);
                break;
            case 102:
                JunkFilesNewActivity.getItemIcon2(activity).clearAnimation();
                JunkFilesNewActivity.getItemIcon2(activity).setVisibility(View.GONE);
                JunkFilesNewActivity.getItemLabel2(activity).setVisibility(View.VISIBLE);
                break;
            case 103:
                JunkFilesNewActivity.getItemIcon3(activity).clearAnimation();
                JunkFilesNewActivity.getItemIcon3(activity).setVisibility(View.GONE);
                JunkFilesNewActivity.getItemLabel3(activity).setVisibility(View.VISIBLE);
                break;
            case 104:
                JunkFilesNewActivity.getItemIcon4(activity).clearAnimation();
                JunkFilesNewActivity.getItemIcon4(activity).setVisibility(View.GONE);
                JunkFilesNewActivity.getItemLabel4(activity).setVisibility(View.VISIBLE);
                break;
            case 105:
                JunkFilesNewActivity.getItemIcon5(activity).clearAnimation();
                JunkFilesNewActivity.getItemIcon5(activity).setVisibility(View.GONE);
                JunkFilesNewActivity.getItemLabel5(activity).setVisibility(View.VISIBLE);
                break;

            case 201:
                // msg.obj must hold a Long, or the cast throws ClassCastException. Codes 201–205
                // match rows 1–5, just as 101–105 do.
                JunkFilesNewActivity.getItemLabel1(activity).setText(FileSizeUtil.formatSize((Long) msg.obj));
                break;
            case 202:
                JunkFilesNewActivity.getItemLabel2(activity).setText(FileSizeUtil.formatSize((Long) msg.obj));
                break;
            case 203:
                JunkFilesNewActivity.getItemLabel3(activity).setText(FileSizeUtil.formatSize((Long) msg.obj));
                break;
            case 204:
                JunkFilesNewActivity.getItemLabel4(activity).setText(FileSizeUtil.formatSize((Long) msg.obj));
                break;
            case 205:
                JunkFilesNewActivity.getItemLabel5(activity).setText(FileSizeUtil.formatSize((Long) msg.obj));
                break;

            // Message 301 is consumed and has no effect.
            case 301:
                break;
            case 401:
                // While the activity is marked stopped, ticks are dropped and the bar and text
                // keep their last values.
                if (!activity.stopped) {
                    JunkFilesNewActivity.getProgressBar(activity).setProgress(msg.arg1);
                    // arg1 appears as a bare number beside a "%" unit. For example, arg1 37 shows
                    // "37" and "%".
                    JunkFilesNewActivity.getSizeView(activity).setText(msg.arg1 + "");
                    JunkFilesNewActivity.getUnitView(activity).setText("%");
                }
                break;
            // msg.obj must be a String. This is the last case, so it needs no break.
            case 502:
                JunkFilesNewActivity.getDescView(activity).setText((String) msg.obj);
        }

    }
}
