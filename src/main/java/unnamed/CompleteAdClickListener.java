/*
 * Passes a view click on the complete-ad screen to CompleteAdActivity.handleClose for the activity
 * it holds.
 */
package unnamed;

import android.view.View;

import kiwi.myapplication.core.activity.CompleteAdActivity;

public class CompleteAdClickListener implements View.OnClickListener
{
  final CompleteAdActivity activity;
  
  public CompleteAdClickListener(CompleteAdActivity activity)
  {
    this.activity = activity;
  }
  
  @Override
  public void onClick(View view)
  {
    CompleteAdActivity.handleClose(this.activity);
  }
}
