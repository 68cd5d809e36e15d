/*
 * Click handler that asks DialogHelper to show the locker tool dialog for the LockerFragment. It
 * passes both the regular and the window dialog fragment classes, the name "Tool" and the view
 * given at construction. The clicked view is not used.
 */
package unnamed;

import android.view.View;

import com.google.android.aio.fragment.chargerfragment.LockerFragment;
import com.google.android.aio.fragment.chargerfragment.LockerToolDialogFragment;
import com.google.android.aio.fragment.chargerfragment.LockerToolWindowDialogFragment;

public class LockerToolClickListener implements View.OnClickListener {
  final LockerFragment fragment;
  final View view;

  public LockerToolClickListener(LockerFragment fragment, View view) {
    this.fragment = fragment;
    this.view = view;
  }

  @Override
  public void onClick(View v) {
    DialogHelper.show(fragment,
        LockerToolDialogFragment.class, LockerToolWindowDialogFragment.class, "Tool", view);
  }
}
