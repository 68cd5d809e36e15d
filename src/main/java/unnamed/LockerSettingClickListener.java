/*
 * Click handler that asks DialogHelper to show the locker setting dialog for the LockerFragment.
 * It passes both the regular and the window dialog fragment classes, the name "Setting" and the
 * view given at construction. The clicked view itself is not used.
 */
package unnamed;

import android.view.View;

import com.google.android.aio.fragment.chargerfragment.LockerFragment;
import com.google.android.aio.fragment.chargerfragment.LockerSettingDialogFragment;
import com.google.android.aio.fragment.chargerfragment.LockerSettingWindowDialogFragment;

public class LockerSettingClickListener implements View.OnClickListener {
  final LockerFragment fragment;
  final View view;

  public LockerSettingClickListener(LockerFragment fragment, View view) {
    this.fragment = fragment;
    this.view = view;
  }

  @Override
  public void onClick(View v) {
    DialogHelper.show(fragment,
        LockerSettingDialogFragment.class, LockerSettingWindowDialogFragment.class, "Setting", view);
  }
}
