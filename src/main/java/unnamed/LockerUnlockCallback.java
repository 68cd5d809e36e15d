/*
 * ActionHandler callback that passes each action to LockerFragment.onUnlock and returns false.
 */
package unnamed;

import com.google.android.aio.fragment.chargerfragment.LockerFragment;

public class LockerUnlockCallback implements ActionHandler.Callback {
  final LockerFragment fragment;

  public LockerUnlockCallback(LockerFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public boolean onAction() {
    LockerFragment.onUnlock(fragment);
    return false;
  }
}
