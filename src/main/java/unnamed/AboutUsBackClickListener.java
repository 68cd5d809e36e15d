package unnamed;

import android.view.View;

import kiwi.myapplication.core.activity.AboutUsActivity;
import kiwi.myapplication.core.activity.core.MainCoreActivity;

public class AboutUsBackClickListener implements View.OnClickListener
{
  final AboutUsActivity activity;
  
  public AboutUsBackClickListener(AboutUsActivity activity)
  {
    this.activity = activity;
  }
  
  @Override
  public void onClick(View view)
  {
    // Return to the main screen when this is the last open activity
    if (this.activity.getActivityStack().count() <= 1) {
      MainCoreActivity.start(this.activity);
    }
    // Runs either way. When the main screen is started, that happens before this activity closes.
    this.activity.finish();
  }
}
