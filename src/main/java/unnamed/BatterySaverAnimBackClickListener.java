/*
 * Handles the back button on the battery saver animation screen by logging a back-button event
 * under the page name and then closing the screen.
 */
package unnamed;

import android.view.View;

import kiwi.myapplication.core.activity.BatterySaverAnimActivity;
import kiwi.myapplication.core.activity.core.MainCoreActivity;

public class BatterySaverAnimBackClickListener implements View.OnClickListener
{
  final BatterySaverAnimActivity activity;
  
  public BatterySaverAnimBackClickListener(BatterySaverAnimActivity activity)
  {
    this.activity = activity;
  }
  
  @Override
  public void onClick(View view)
  {
    EventTracker.getInstance().trackEvent(this.activity, this.activity.pageName, "BATTERY_TRANSITION_BACK_BUTTON");
    // When the activity stack counts this screen or nothing, the main screen is started first, so
    // finishing still leaves a screen to return to.
    if (this.activity.getActivityStack().count() <= 1) {
      MainCoreActivity.start(this.activity);
    }
    this.activity.finish();
  }
}
