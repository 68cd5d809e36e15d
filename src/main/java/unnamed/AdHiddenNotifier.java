/*
 * Reports that the mediated ad was hidden to the listener held by the bridge. The listener is read
 * when run is called.
 */
package unnamed;

class AdHiddenNotifier implements Runnable
{
    final MediationAdapterWrapper.AdListenerBridge bridge;

    AdHiddenNotifier(MediationAdapterWrapper.AdListenerBridge bridge)
    {
        this.bridge = bridge;
    }

    public void run()
    {
        bridge.listener.onAdHidden( bridge.adapterWrapper.mediatedAd );
    }
}
