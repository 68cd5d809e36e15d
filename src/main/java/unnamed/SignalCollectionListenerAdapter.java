/*
 * Routes an adapter's signal collection result back to the wrapper. A collected signal goes to the
 * static notifySignalCollected and a failure goes to failSignalCollection, each with the request's
 * callback.
 */
package unnamed;

import com.applovin.mediation.adapter.listeners.MaxSignalCollectionListener;

class SignalCollectionListenerAdapter implements MaxSignalCollectionListener
{
    final SignalRequest request;

    SignalCollectionListenerAdapter(SignalRequest request)
    {
        this.request = request;
    }

    public void onSignalCollected(String signal)
    {
        MediationAdapterWrapper.notifySignalCollected( request.adapterWrapper, signal, request.callback );
    }

    public void onSignalCollectionFailed(String error)
    {
        request.adapterWrapper.failSignalCollection( error, request.callback );
    }
}
