/*
 * Runs on each Timer tick: it raises the activity's tick counter, sends the new count to the dots
 * handler as message 101, and on tick 30 opens the result screen and closes the battery saver
 * screen.
 */
package unnamed;

import android.os.Message;

import java.util.TimerTask;

import kiwi.myapplication.R;
import kiwi.myapplication.core.activity.BatterySaverActivity;
import kiwi.myapplication.core.activity.CompleteActivity;

public class BatterySaverTimerTask extends TimerTask
{
  final BatterySaverActivity activity;
  
  public BatterySaverTimerTask(BatterySaverActivity activity)
  {
    this.activity = activity;
  }
  
  @Override
  public void run()
  {
    BatterySaverActivity.setTickCount(this.activity, 1 + BatterySaverActivity.getTickCount(this.activity));
    // The dots update goes to the handler as a Message instead of setting views here, because run
    // executes on the Timer's own thread.
    Message message = new Message();
    message.what = 101;
    // arg1 carries the new count, for example 4, which BatteryStatusHandler turns into a dot
    // pattern.
    message.arg1 = BatterySaverActivity.getTickCount(this.activity);
    BatterySaverActivity.getDotsHandler(this.activity).sendMessage(message);
    // After 30 ticks open the result screen
    if ((BatterySaverActivity.getTickCount(this.activity) == 30) && (!this.activity.isFinishing()))
    {
      // The equality test matches exactly one tick, the 30th, and the isFinishing check stops a
      // result screen from opening for a screen that is already closing.
      EventTracker.getInstance().trackEvent(AppContextHolder.getContext(), this.activity.pageName, "AD_RESULT_CREATE_FROM_BATTERY");
      CompleteActivity.start(this.activity, 2, this.activity.getString(R.string.safe_state_safe_full), "");
      this.activity.finish();
    }
  }
}
