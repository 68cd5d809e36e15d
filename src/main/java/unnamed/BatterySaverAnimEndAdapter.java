/*
 * When the battery saver animation ends, moves on to the result screen. It logs a result event,
 * opens CompleteActivity with a title made of the result prefix and the battery headline string,
 * then closes the animation screen.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import kiwi.myapplication.R;
import kiwi.myapplication.core.activity.BatterySaverAnimActivity;
import kiwi.myapplication.core.activity.CompleteActivity;

public class BatterySaverAnimEndAdapter extends AnimatorListenerAdapter
{
  final BatterySaverAnimActivity activity;
  
  public BatterySaverAnimEndAdapter(BatterySaverAnimActivity activity)
  {
    this.activity = activity;
  }
  
  @Override
  public void onAnimationEnd(Animator animator)
  {
    super.onAnimationEnd(animator);
    // Does nothing if the activity is already finishing, for example after the back listener has
    // called finish(), so that no result screen opens for a closed screen.
    if (!this.activity.isFinishing())
    {
      EventTracker.getInstance().trackEvent(AppContextHolder.getContext(), BatterySaverAnimActivity.class.getName(), "AD_RESULT_CREATE_FROM_BATTERY");
      CompleteActivity.start(this.activity, 2, BatterySaverAnimActivity.getResultPrefix() + " " + this.activity.getString(R.string.safe_head_battery), "");
      this.activity.finish();
    }
  }
}
