/*
 * Click handler for the DefenderFragment privacy icon that only writes a debug log; neither the
 * view nor the fragment is used.
 */
package unnamed;

import android.view.View;

import com.google.android.aio.fragment.chargerfragment.DefenderFragment;

public class DefenderPrivacyClickListener implements View.OnClickListener {
  final DefenderFragment fragment;

  public DefenderPrivacyClickListener(DefenderFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onClick(View v) {
    Log.debug(Log.TAG, "onAddAdView onPrivacyIconClick");
  }
}
