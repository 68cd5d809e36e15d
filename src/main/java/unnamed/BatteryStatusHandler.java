/*
 * Updates the dots text on the battery saver screen from timer messages whose what is 101, cycling
 * through one, two and three dots. It ignores any other message.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;

import kiwi.myapplication.core.activity.BatterySaverActivity;

public class BatteryStatusHandler extends Handler
{
  final BatterySaverActivity activity;
  
  public BatteryStatusHandler(BatterySaverActivity activity)
  {
    this.activity = activity;
  }
  
  @Override
  public void handleMessage(Message message)
  {
    super.handleMessage(message);
    // Cycles the trailing dots on each timer tick
    if (message.what == 101) {
      // The pattern is chosen by arg1 % 3: tick 1 gives ".", 2 gives "..", 3 gives "...", and 4
      // starts over with ".".
      switch (message.arg1 % 3)
      {
      case 1: 
        BatterySaverActivity.getDotsView(this.activity).setText(".");
        return;
      case 0: 
        BatterySaverActivity.getDotsView(this.activity).setText("...");
        return;
      case 2: 
        BatterySaverActivity.getDotsView(this.activity).setText("..");
      }
    }
  }
}
