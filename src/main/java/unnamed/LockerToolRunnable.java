/*
 * Runnable that closes the host activity of a LockerToolWindowDialogFragment only if the fragment
 * is still attached when it runs, so a run after detach does nothing.
 */
package unnamed;

import com.google.android.aio.activity.BaseActivity;
import com.google.android.aio.fragment.chargerfragment.LockerToolWindowDialogFragment;

public class LockerToolRunnable implements Runnable {
  final LockerToolWindowDialogFragment fragment;

  public LockerToolRunnable(LockerToolWindowDialogFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void run() {
    if (fragment.isAttached()) {
      BaseActivity.closeActivity(fragment.getHostActivity());
    }
  }
}
