/*
 * Writes a debug log line when the native ad loaded by the repeated request reports a cancel.
 */
package unnamed;

class RetryAdCancelCallback implements AdCancelListener
{
  final RetryAdLoadListener listener;

  RetryAdCancelCallback(RetryAdLoadListener listener)
  {
    this.listener = listener;
  }
  
  @Override
  public void onCancelAd()
  {
    AdLog.log(AdLog.debug, "addAd--setOnCancelAdListener");
  }
}
