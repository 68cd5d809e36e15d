/*
 * Handles the back button on the battery saver screen by logging BATTERY_BACK_BUTTON under the
 * page name, then finishing the screen.
 */
package unnamed;

import android.view.View;

import kiwi.myapplication.core.activity.BatterySaverActivity;
import kiwi.myapplication.core.activity.core.MainCoreActivity;

public class BatterySaverBackClickListener implements View.OnClickListener
{
  final BatterySaverActivity activity;
  
  public BatterySaverBackClickListener(BatterySaverActivity activity)
  {
    this.activity = activity;
  }
  
  @Override
  public void onClick(View view)
  {
    EventTracker.getInstance().trackEvent(this.activity, this.activity.pageName, "BATTERY_BACK_BUTTON");
    // A stack count of 0 or 1 means nothing is open under this screen, so the main screen is
    // opened before finishing.
    if (this.activity.getActivityStack().count() <= 1) {
      MainCoreActivity.start(this.activity);
    }
    this.activity.finish();
  }
}
