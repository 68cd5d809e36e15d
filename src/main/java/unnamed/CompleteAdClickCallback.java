/*
 * Writes a debug log line when the native ad loaded through CompleteAdLoadListener is clicked, and
 * takes no other action.
 */
package unnamed;

class CompleteAdClickCallback implements AdClickListener
{
  final CompleteAdLoadListener listener;

  CompleteAdClickCallback(CompleteAdLoadListener listener)
  {
    this.listener = listener;
  }
  
  @Override
  public void onAdClicked()
  {
    AdLog.log(AdLog.debug, "addAd--OnAdClickListener");
  }
}
