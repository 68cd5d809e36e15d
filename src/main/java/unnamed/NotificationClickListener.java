/*
 * Click handler that closes the activity holding the NotificationPanelFragment through
 * BaseActivity, whichever view was clicked.
 */
package unnamed;

import android.view.View;

import com.google.android.aio.activity.BaseActivity;
import com.google.android.aio.fragment.chargerfragment.NotificationPanelFragment;

public class NotificationClickListener
    implements View.OnClickListener {
  final NotificationPanelFragment fragment;


  public NotificationClickListener(NotificationPanelFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onClick(View v) {
    BaseActivity.closeActivity(fragment.getActivity());
  }
}
