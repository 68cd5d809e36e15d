/*
 * Click handler that closes the activity holding the DefenderFragment through BaseActivity; the
 * clicked view is ignored.
 */
package unnamed;

import android.view.View;

import com.google.android.aio.activity.BaseActivity;
import com.google.android.aio.fragment.chargerfragment.DefenderFragment;

public class DefenderBackClickListener implements View.OnClickListener {
  final DefenderFragment fragment;

  public DefenderBackClickListener(DefenderFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onClick(View v) {
    BaseActivity.closeActivity(fragment.getActivity());
  }
}
