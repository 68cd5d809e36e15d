/*
 * Cancel callback for a LockerFragment ad that only writes a debug log and leaves the fragment
 * untouched.
 */
package unnamed;

import com.google.android.aio.fragment.chargerfragment.LockerFragment;

public class LockerAdCancelListener implements AdCancelListener {
  final LockerFragment fragment;

  public LockerAdCancelListener(LockerFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onCancelAd() {
    Log.debug(Log.TAG, "onAddAdView cancelAd");
  }
}
