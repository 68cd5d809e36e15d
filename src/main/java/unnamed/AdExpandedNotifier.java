/*
 * Reports that the mediated ad expanded, but only if the bridge's listener is a
 * MaxAdViewAdListener. For any other listener type, run is a no-op.
 */
package unnamed;

import com.applovin.mediation.MaxAdViewAdListener;

class AdExpandedNotifier implements Runnable
{
    final MediationAdapterWrapper.AdListenerBridge bridge;

    AdExpandedNotifier(MediationAdapterWrapper.AdListenerBridge bridge)
    {
        this.bridge = bridge;
    }

    public void run()
    {
        if ( bridge.listener instanceof MaxAdViewAdListener )
        {
            ( (MaxAdViewAdListener) bridge.listener ).onAdExpanded( bridge.adapterWrapper.mediatedAd );
        }
    }
}
