/*
 * Click handler for the NotificationPanelFragment privacy icon that only writes a debug log;
 * neither the clicked view nor the stored fragment is used.
 */
package unnamed;

import android.view.View;

import com.google.android.aio.fragment.chargerfragment.NotificationPanelFragment;

public class NotificationPrivacyClickListener
    implements View.OnClickListener {
  final NotificationPanelFragment fragment;

  public NotificationPrivacyClickListener(NotificationPanelFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onClick(View v) {
    Log.debug(Log.TAG, "onAddAdView onPrivacyIconClick");
  }
}
