/*
 * Cancel callback for a ChargerFragment ad that only writes a debug log and leaves the fragment
 * untouched.
 */
package unnamed;

import com.google.android.aio.fragment.chargerfragment.ChargerFragment;

public class ChargerAdCancelListener implements AdCancelListener {
  final ChargerFragment fragment;

  public ChargerAdCancelListener(ChargerFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onCancelAd() {
    Log.debug(Log.TAG, "onAddAdView cancelAd");
  }
}
