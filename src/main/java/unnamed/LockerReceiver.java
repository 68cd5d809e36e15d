/*
 * Broadcast receiver bound to one LockerFragment and one view. On any intent, with no action
 * check, it lets the fragment handle the close broadcast, closes the host activity, then clicks
 * the stored view in code, so that view's listener runs after the close has been requested.
 */
package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.google.android.aio.activity.BaseActivity;
import com.google.android.aio.fragment.chargerfragment.LockerFragment;

public class LockerReceiver extends BroadcastReceiver {
  final LockerFragment fragment;
  final View view;

  public LockerReceiver(LockerFragment fragment, View view) {
    this.fragment = fragment;
    this.view = view;
  }

  @Override
  public void onReceive(Context context, Intent intent) {
    Log.debug(Log.TAG, "onReceive intent:" + intent);
    LockerFragment.handleCloseBroadcast(fragment);
    BaseActivity.closeActivity(fragment.getHostActivity());
    view.performClick();
  }
}
