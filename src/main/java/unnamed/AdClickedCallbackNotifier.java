/*
 * Reports a click on the wrapper's mediated ad to the bridge's listener when run. Both are read
 * from the bridge at run time.
 */
package unnamed;

class AdClickedCallbackNotifier implements Runnable
{
    final MediationAdapterWrapper.AdListenerBridge bridge;

    AdClickedCallbackNotifier(MediationAdapterWrapper.AdListenerBridge bridge)
    {
        this.bridge = bridge;
    }

    public void run()
    {
        bridge.listener.onAdClicked( bridge.adapterWrapper.mediatedAd );
    }
}
