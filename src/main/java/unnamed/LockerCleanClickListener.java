/*
 * Click handler that fetches the LockerFragment's clean controller on every click and starts it,
 * without keeping the controller.
 */
package unnamed;

import android.view.View;

import com.google.android.aio.fragment.chargerfragment.LockerFragment;

public class LockerCleanClickListener implements View.OnClickListener {
  final LockerFragment fragment;

  public LockerCleanClickListener(LockerFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onClick(View v) {
    LockerFragment.getCleanController(fragment).start();
  }
}
