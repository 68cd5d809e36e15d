/*
 * Writes a debug log line when the privacy icon on the complete-ad screen's native ad is tapped,
 * and the tap does nothing more here.
 */
package unnamed;

import android.view.View;

class CompleteAdPrivacyClickListener implements View.OnClickListener
{
  final CompleteAdLoadListener listener;

  CompleteAdPrivacyClickListener(CompleteAdLoadListener listener)
  {
    this.listener = listener;
  }
  
  @Override
  public void onClick(View view)
  {
    AdLog.log(AdLog.debug, "addAd--setOnPrivacyIconClickListener");
  }
}
