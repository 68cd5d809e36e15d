/*
 * Click handler that runs CleanSettings.boost with the stored context and then closes the
 * LockerFragment's host activity.
 */
package unnamed;

import android.content.Context;
import android.view.View;

import com.google.android.aio.activity.BaseActivity;
import com.google.android.aio.fragment.chargerfragment.LockerFragment;

public class LockerBoostClickListener implements View.OnClickListener {
  final LockerFragment fragment;
  final Context context;

  public LockerBoostClickListener(LockerFragment fragment, Context context) {
    this.fragment = fragment;
    this.context = context;
  }

  @Override
  public void onClick(View v) {
    try {
      CleanSettings.boost(context);
      BaseActivity.closeActivity(fragment.getHostActivity());
    } catch (Throwable t) {
      Log.error(Log.TAG, "boost" + t);
    }
  }
}
