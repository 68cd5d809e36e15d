/*
 * Cancel callback for a NotificationPanelFragment ad; it writes a debug log and leaves the stored
 * fragment untouched.
 */
package unnamed;

import com.google.android.aio.fragment.chargerfragment.NotificationPanelFragment;

public class NotificationAdCancelListener
    implements AdCancelListener {
  final NotificationPanelFragment fragment;

  public NotificationAdCancelListener(NotificationPanelFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onCancelAd() {
    Log.debug(Log.TAG, "onAddAdView cancelAd");
  }
}
