/*
 * Broadcast receiver bound to one DefenderFragment and one view. On any intent, with no action
 * check, it lets the fragment handle the close broadcast, closes the fragment's activity, then
 * clicks the stored view in code, so that view's click listener runs after the close has been
 * requested.
 */
package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.google.android.aio.activity.BaseActivity;
import com.google.android.aio.fragment.chargerfragment.DefenderFragment;

public class DefenderReceiver extends BroadcastReceiver {
  final DefenderFragment fragment;
  final View view;

  public DefenderReceiver(DefenderFragment fragment, View view) {
    this.fragment = fragment;
    this.view = view;
  }

  @Override
  public void onReceive(Context context, Intent intent) {
    Log.debug(Log.TAG, "onReceive intent:" + intent);
    DefenderFragment.handleCloseBroadcast(fragment);
    BaseActivity.closeActivity(fragment.getActivity());
    view.performClick();
  }
}
