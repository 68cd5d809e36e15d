/*
 * Back image of the virus item screen: it sends a tracking event tagged with the screen's event
 * source and then finishes the activity, opening no other screen.
 */
package unnamed;

import android.view.View;

import kiwi.myapplication.core.activity.VirusItemActivity;

public class VirusItemBackClickListener implements View.OnClickListener {
   final VirusItemActivity activity;

   public VirusItemBackClickListener(VirusItemActivity activity) {
      this.activity = activity;
   }

   @Override
   public void onClick(View v) {
      EventTracker.getInstance().trackEvent(this.activity, VirusItemActivity.getEventSource(this.activity), "VIRUS_ITEM_BACK_IMAGE_CLICK");
      this.activity.getActivityManager().getActivityCount();
      this.activity.finish();
   }
}
