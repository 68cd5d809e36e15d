/*
 * Back button for the result screen: when the stack holds at most one activity it opens the main
 * screen first, then finishes, and unlike the battery listeners it logs no event.
 */
package unnamed;

import android.view.View;

import kiwi.myapplication.core.activity.CompleteActivity;
import kiwi.myapplication.core.activity.core.MainCoreActivity;

public class CompleteBackClickListener implements View.OnClickListener
{
  final CompleteActivity activity;
  
  public CompleteBackClickListener(CompleteActivity activity)
  {
    this.activity = activity;
  }
  
  @Override
  public void onClick(View view)
  {
    if (this.activity.getActivityStack().count() <= 1) {
      MainCoreActivity.start(this.activity);
    }
    this.activity.finish();
  }
}
