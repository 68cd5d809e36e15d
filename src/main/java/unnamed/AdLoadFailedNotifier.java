package unnamed;

class AdLoadFailedNotifier implements Runnable
{
    final MediationAdapterWrapper.AdListenerBridge bridge;
    final int errorCode;
    final String message;

    AdLoadFailedNotifier(MediationAdapterWrapper.AdListenerBridge bridge, int errorCode, String message)
    {
        this.bridge = bridge;
        this.errorCode = errorCode;
        this.message = message;
    }

    public void run()
    {
        // We have a timeout or ad load result. In either case, don't process subsequent callbacks.
        if ( bridge.adapterWrapper.hasLoadResult.compareAndSet( false, true ) )
        {
            // Reports by adUnitId rather than the mediated ad. It competes with the loaded
            // notifier for the same one-shot flag.
            bridge.listener.a( bridge.adapterWrapper.adUnitId, errorCode, message );
        }
    }
}
