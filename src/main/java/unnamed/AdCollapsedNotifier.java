/*
 * Reports that the mediated ad collapsed, but only if the bridge's listener is a
 * MaxAdViewAdListener. For any other listener type, run does nothing.
 */
package unnamed;

import com.applovin.mediation.MaxAdViewAdListener;

class AdCollapsedNotifier implements Runnable
{
    final MediationAdapterWrapper.AdListenerBridge bridge;

    AdCollapsedNotifier(MediationAdapterWrapper.AdListenerBridge bridge)
    {
        this.bridge = bridge;
    }

    public void run()
    {
        if ( bridge.listener instanceof MaxAdViewAdListener )
        {
            ( (MaxAdViewAdListener) bridge.listener ).onAdCollapsed( bridge.adapterWrapper.mediatedAd );
        }
    }
}
