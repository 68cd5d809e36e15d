/*
 * Writes a debug log line when the native ad loaded by the repeated request is clicked.
 */
package unnamed;

class RetryAdClickCallback implements AdClickListener
{
  final RetryAdLoadListener listener;

  RetryAdClickCallback(RetryAdLoadListener listener)
  {
    this.listener = listener;
  }
  
  @Override
  public void onAdClicked()
  {
    AdLog.log(AdLog.debug, "addAd--OnAdClickListener");
  }
}
