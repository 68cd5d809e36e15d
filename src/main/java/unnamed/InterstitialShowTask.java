/*
 * Shows an interstitial on the wrapper's adapter when run. Events are reported through the
 * wrapper's listener bridge.
 */
package unnamed;

import android.app.Activity;

import com.applovin.mediation.adapter.MaxInterstitialAdapter;

class InterstitialShowTask implements Runnable
{
    final MediationAdapterWrapper adapterWrapper;
    final Activity activity;

    InterstitialShowTask(MediationAdapterWrapper adapterWrapper, Activity activity)
    {
        this.adapterWrapper = adapterWrapper;
        this.activity = activity;
    }

    /**
     * The response parameters come from the wrapper at run time, not from this task. The adapter
     * must be a non-null MaxInterstitialAdapter.
     */
    public void run()
    {
        ( (MaxInterstitialAdapter) adapterWrapper.adapter ).showInterstitialAd( adapterWrapper.responseParameters, activity, adapterWrapper.listenerBridge );
    }
}
