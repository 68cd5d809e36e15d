/*
 * Click handler for a LockerFragment ad view: it logs, reports the click for the host activity,
 * then closes that activity, so the report comes first.
 */
package unnamed;

import com.google.android.aio.activity.BaseActivity;
import com.google.android.aio.fragment.chargerfragment.LockerFragment;

public class LockerAdViewListener implements AdClickListener {
  final LockerFragment fragment;

  public LockerAdViewListener(LockerFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onAdClicked() {
    Log.debug(Log.TAG, "onAddAdView onAdClicked");
    BaseActivity.reportAdClick(fragment.getHostActivity());
    BaseActivity.closeActivity(fragment.getHostActivity());
  }
}
