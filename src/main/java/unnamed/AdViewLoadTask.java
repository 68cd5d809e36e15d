/*
 * Starts an ad view load on the wrapper's adapter when run. It passes the response parameters, the
 * spec's format and the activity. The wrapper's listener bridge goes as the listener, so load
 * results come back through that bridge.
 */
package unnamed;

import android.app.Activity;

import com.applovin.mediation.adapter.MaxAdViewAdapter;
import com.applovin.mediation.adapter.parameters.MaxAdapterResponseParameters;

class AdViewLoadTask implements Runnable
{
    final MediationAdapterWrapper adapterWrapper;
    final MaxAdapterResponseParameters parameters;
    final AdSpec adSpec;
    final Activity activity;

    AdViewLoadTask(MediationAdapterWrapper adapterWrapper, MaxAdapterResponseParameters parameters, AdSpec adSpec, Activity activity)
    {
        this.adapterWrapper = adapterWrapper;
        this.parameters = parameters;
        this.adSpec = adSpec;
        this.activity = activity;
    }

    /**
     * The adapter is cast when run is called. It must implement MaxAdViewAdapter and be non-null,
     * which it is not after DestroyAdapterTask.
     */
    public void run()
    {
        ( (MaxAdViewAdapter) adapterWrapper.adapter ).loadAdViewAd( parameters, adSpec.getFormat(), activity, adapterWrapper.listenerBridge );
    }
}
