/*
 * Cancel callback for a DefenderFragment ad; it writes a debug log and leaves the stored fragment
 * untouched.
 */
package unnamed;

import com.google.android.aio.fragment.chargerfragment.DefenderFragment;

public class DefenderAdCancelListener implements AdCancelListener {
  final DefenderFragment fragment;

  public DefenderAdCancelListener(DefenderFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onCancelAd() {
    Log.debug(Log.TAG, "onAddAdView cancelAd");
  }
}
