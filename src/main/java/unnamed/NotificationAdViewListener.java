/*
 * Click handler for a NotificationPanelFragment ad view: it logs, reports the click for the
 * fragment's activity, then closes that activity, so the report is sent while the activity is
 * still open.
 */
package unnamed;

import com.google.android.aio.activity.BaseActivity;
import com.google.android.aio.fragment.chargerfragment.NotificationPanelFragment;

public class NotificationAdViewListener
    implements AdClickListener {
  final NotificationPanelFragment fragment;

  public NotificationAdViewListener(NotificationPanelFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onAdClicked() {
    Log.debug(Log.TAG, "onAddAdView onAdClicked");
    BaseActivity.reportAdClick(fragment.getActivity());
    BaseActivity.closeActivity(fragment.getActivity());
  }
}
