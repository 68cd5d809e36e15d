package unnamed;

class AdLoadedNotifier implements Runnable
{
    final MediationAdapterWrapper.AdListenerBridge bridge;

    AdLoadedNotifier(MediationAdapterWrapper.AdListenerBridge bridge)
    {
        this.bridge = bridge;
    }

    public void run()
    {
        // We have a timeout or ad load result. In either case, don't process subsequent callbacks.
        if ( bridge.adapterWrapper.hasLoadResult.compareAndSet( false, true ) )
        {
            // Shares hasLoadResult with the failure notifier, so only one of loaded or failed is
            // ever delivered.
            bridge.listener.onAdLoaded( bridge.adapterWrapper.mediatedAd );
        }
    }
}
