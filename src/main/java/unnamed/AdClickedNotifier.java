/*
 * Reports a click on the wrapper's mediated ad to the listener held by the bridge. The listener is
 * read when run is called.
 */
package unnamed;

class AdClickedNotifier implements Runnable
{
    final MediationAdapterWrapper.AdListenerBridge bridge;

    AdClickedNotifier(MediationAdapterWrapper.AdListenerBridge bridge)
    {
        this.bridge = bridge;
    }

    public void run()
    {
        bridge.listener.onAdClicked( bridge.adapterWrapper.mediatedAd );
    }
}
