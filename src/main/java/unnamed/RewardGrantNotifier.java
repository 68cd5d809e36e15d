/*
 * Reports a granted reward for the mediated ad when run. This only happens when the bridge's
 * listener is a MaxRewardedAdListener.
 */
package unnamed;

import com.applovin.mediation.MaxReward;
import com.applovin.mediation.MaxRewardedAdListener;

class RewardGrantNotifier implements Runnable
{
    final MediationAdapterWrapper.AdListenerBridge bridge;
    final MaxReward reward;

    RewardGrantNotifier(MediationAdapterWrapper.AdListenerBridge bridge, MaxReward reward)
    {
        this.bridge = bridge;
        this.reward = reward;
    }

    public void run()
    {
        // For any other listener type the reward is silently skipped.
        if ( bridge.listener instanceof MaxRewardedAdListener )
        {
            ( (MaxRewardedAdListener) bridge.listener ).onUserRewarded( bridge.adapterWrapper.mediatedAd, reward );
        }
    }
}
