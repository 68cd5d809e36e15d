/*
 * Starts an interstitial load on the wrapper's adapter when run. It passes the response parameters
 * and activity, and the listener bridge so results come back through it.
 */
package unnamed;

import android.app.Activity;

import com.applovin.mediation.adapter.MaxInterstitialAdapter;
import com.applovin.mediation.adapter.parameters.MaxAdapterResponseParameters;

class InterstitialLoadTask implements Runnable
{
    final MediationAdapterWrapper adapterWrapper;
    final MaxAdapterResponseParameters parameters;
    final Activity activity;

    InterstitialLoadTask(MediationAdapterWrapper adapterWrapper, MaxAdapterResponseParameters parameters, Activity activity)
    {
        this.adapterWrapper = adapterWrapper;
        this.parameters = parameters;
        this.activity = activity;
    }

    /**
     * The cast needs a non-null adapter that implements MaxInterstitialAdapter. A destroyed
     * wrapper's adapter is null.
     */
    public void run()
    {
        ( (MaxInterstitialAdapter) adapterWrapper.adapter ).loadInterstitialAd( parameters, activity, adapterWrapper.listenerBridge );
    }
}
