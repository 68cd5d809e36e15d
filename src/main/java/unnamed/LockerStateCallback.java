/*
 * ActionHandler callback that passes each action to LockerFragment.onStateChanged and returns
 * false.
 */
package unnamed;

import com.google.android.aio.fragment.chargerfragment.LockerFragment;

public class LockerStateCallback implements ActionHandler.Callback {
  final LockerFragment fragment;

  public LockerStateCallback(LockerFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public boolean onAction() {
    LockerFragment.onStateChanged(fragment);
    return false;
  }
}
