/*
 * Writes a debug log line when the native ad on the complete-ad screen reports a cancel, and does
 * nothing else.
 */
package unnamed;

class CompleteAdCancelCallback implements AdCancelListener
{
  final CompleteAdLoadListener listener;

  CompleteAdCancelCallback(CompleteAdLoadListener listener)
  {
    this.listener = listener;
  }
  
  @Override
  public void onCancelAd()
  {
    AdLog.log(AdLog.debug, "addAd--setOnCancelAdListener");
  }
}
