/*
 * Shows a rewarded ad on the wrapper's adapter when run. Events are reported through the listener
 * bridge.
 */
package unnamed;

import android.app.Activity;

import com.applovin.mediation.adapter.MaxRewardedAdapter;

class RewardedShowTask implements Runnable
{
    final MediationAdapterWrapper adapterWrapper;
    final Activity activity;

    RewardedShowTask(MediationAdapterWrapper adapterWrapper, Activity activity)
    {
        this.adapterWrapper = adapterWrapper;
        this.activity = activity;
    }

    /**
     * The response parameters are read from the wrapper at run time. The adapter must be a
     * non-null MaxRewardedAdapter.
     */
    public void run()
    {
        ( (MaxRewardedAdapter) adapterWrapper.adapter ).showRewardedAd( adapterWrapper.responseParameters, activity, adapterWrapper.listenerBridge );
    }
}
