/*
 * Passes the error code and message, together with the wrapper's mediated ad, to the listener's a
 * method when run. No hasLoadResult check is made here.
 */
package unnamed;

class AdLoadFailedDispatchTask implements Runnable
{
    final MediationAdapterWrapper.AdListenerBridge bridge;
    final int errorCode;
    final String message;

    AdLoadFailedDispatchTask(MediationAdapterWrapper.AdListenerBridge bridge, int errorCode, String message)
    {
        this.bridge = bridge;
        this.errorCode = errorCode;
        this.message = message;
    }

    public void run()
    {
        bridge.listener.a( bridge.adapterWrapper.mediatedAd, errorCode, message );
    }
}
