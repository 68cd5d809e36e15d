/*
 * Reports that the rewarded video started playing. This only happens when the bridge's listener is
 * a MaxRewardedAdListener; otherwise run does nothing.
 */
package unnamed;

import com.applovin.mediation.MaxRewardedAdListener;

class RewardedVideoStartedNotifier implements Runnable
{
    final MediationAdapterWrapper.AdListenerBridge bridge;

    RewardedVideoStartedNotifier(MediationAdapterWrapper.AdListenerBridge bridge)
    {
        this.bridge = bridge;
    }

    public void run()
    {
        if ( bridge.listener instanceof MaxRewardedAdListener )
        {
            ( (MaxRewardedAdListener) bridge.listener ).onRewardedVideoStarted( bridge.adapterWrapper.mediatedAd );
        }
    }
}
