/*
 * Reports a display of the mediated ad to the listener held by the bridge. The listener is read
 * when run is called.
 */
package unnamed;

class AdDisplayedNotifier implements Runnable
{
    final MediationAdapterWrapper.AdListenerBridge bridge;

    AdDisplayedNotifier(MediationAdapterWrapper.AdListenerBridge bridge)
    {
        this.bridge = bridge;
    }

    public void run()
    {
        bridge.listener.onAdDisplayed( bridge.adapterWrapper.mediatedAd );
    }
}
