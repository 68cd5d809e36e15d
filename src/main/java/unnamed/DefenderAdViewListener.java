/*
 * Click handler for a DefenderFragment ad view: it logs, reports the click for the fragment's
 * activity, then closes that activity, so the report comes before the close.
 */
package unnamed;

import com.google.android.aio.activity.BaseActivity;
import com.google.android.aio.fragment.chargerfragment.DefenderFragment;

public class DefenderAdViewListener implements AdClickListener {
  final DefenderFragment fragment;

  public DefenderAdViewListener(DefenderFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onAdClicked() {
    Log.debug(Log.TAG, "onAddAdView onAdClicked");
    BaseActivity.reportAdClick(fragment.getActivity());
    BaseActivity.closeActivity(fragment.getActivity());
  }
}
