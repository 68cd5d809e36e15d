/*
 * Click handler for a ChargerFragment ad view: it logs, reports the click for the host activity,
 * then closes that activity, so the report runs while the activity is still open.
 */
package unnamed;

import com.google.android.aio.activity.BaseActivity;
import com.google.android.aio.fragment.chargerfragment.ChargerFragment;

public class ChargerAdViewListener implements AdClickListener {
  final ChargerFragment fragment;

  public ChargerAdViewListener(ChargerFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onAdClicked() {
    Log.debug(Log.TAG, "onAddAdView onAdClicked");
    BaseActivity.reportAdClick(fragment.getHostActivity());
    BaseActivity.closeActivity(fragment.getHostActivity());
  }
}
