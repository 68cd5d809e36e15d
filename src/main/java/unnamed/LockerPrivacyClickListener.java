/*
 * Click handler for the LockerFragment privacy icon that only writes a debug log; neither the view
 * nor the fragment is used.
 */
package unnamed;

import android.view.View;

import com.google.android.aio.fragment.chargerfragment.LockerFragment;

public class LockerPrivacyClickListener implements View.OnClickListener {
  final LockerFragment fragment;

  public LockerPrivacyClickListener(LockerFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onClick(View v) {
    Log.debug(Log.TAG, "onAddAdView onPrivacyIconClick");
  }
}
