/*
 * Reports that the wrapper's mediated ad was displayed to the bridge's listener. Both the listener
 * and the ad are read when run is called.
 */
package unnamed;

class AdDisplayedCallbackNotifier implements Runnable
{
    final MediationAdapterWrapper.AdListenerBridge bridge;

    AdDisplayedCallbackNotifier(MediationAdapterWrapper.AdListenerBridge bridge)
    {
        this.bridge = bridge;
    }

    public void run()
    {
        bridge.listener.onAdDisplayed( bridge.adapterWrapper.mediatedAd );
    }
}
