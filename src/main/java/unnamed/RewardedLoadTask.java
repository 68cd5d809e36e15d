/*
 * Starts a rewarded ad load on the wrapper's adapter when run. The listener bridge is passed so
 * the adapter reports its results through it.
 */
package unnamed;

import android.app.Activity;

import com.applovin.mediation.adapter.MaxRewardedAdapter;
import com.applovin.mediation.adapter.parameters.MaxAdapterResponseParameters;

class RewardedLoadTask implements Runnable
{
    final MediationAdapterWrapper adapterWrapper;
    final MaxAdapterResponseParameters parameters;
    final Activity activity;

    RewardedLoadTask(MediationAdapterWrapper adapterWrapper, MaxAdapterResponseParameters parameters, Activity activity)
    {
        this.adapterWrapper = adapterWrapper;
        this.parameters = parameters;
        this.activity = activity;
    }

    /**
     * The cast needs a non-null adapter that implements MaxRewardedAdapter. A destroyed wrapper's
     * adapter is null.
     */
    public void run()
    {
        ( (MaxRewardedAdapter) adapterWrapper.adapter ).loadRewardedAd( parameters, activity, adapterWrapper.listenerBridge );
    }
}
