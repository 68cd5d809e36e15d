/*
 * Runs one listener callback and catches any Exception it throws, so the failure stays inside run.
 * The call name and the listener's class name are passed to logger.b.
 */
package unnamed;

import com.applovin.mediation.MaxAdListener;

class ListenerForwardTask implements Runnable
{
    final MediationAdapterWrapper.AdListenerBridge bridge;
    final Runnable runnable;
    final MaxAdListener listener;
    final String callName;

    ListenerForwardTask(MediationAdapterWrapper.AdListenerBridge bridge, Runnable runnable, MaxAdListener listener, String callName)
    {
        this.bridge = bridge;
        this.runnable = runnable;
        this.listener = listener;
        this.callName = callName;
    }

    public void run()
    {
        try
        {
            // Only Exception is caught, so an Error thrown by the callback still propagates.
            runnable.run();
        }
        catch ( Exception ex )
        {
            // The listener may be null, in which case null is concatenated into the message.
            String listenerClass = this.listener != null ? this.listener.getClass().getName() : null;
            bridge.adapterWrapper.logger.b( "MediationAdapterWrapper", "Failed to forward call (" + callName + ") to " + listenerClass, ex );
        }
    }
}
