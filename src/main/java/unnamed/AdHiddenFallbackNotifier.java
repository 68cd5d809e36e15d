/*
 * Reports a hide of the mediated ad to the bridge's listener when run. The listener and ad are
 * read at that time.
 */
package unnamed;

class AdHiddenFallbackNotifier implements Runnable
{
    final MediationAdapterWrapper.AdListenerBridge bridge;

    AdHiddenFallbackNotifier(MediationAdapterWrapper.AdListenerBridge bridge)
    {
        this.bridge = bridge;
    }

    public void run()
    {
        bridge.listener.onAdHidden( bridge.adapterWrapper.mediatedAd );
    }
}
