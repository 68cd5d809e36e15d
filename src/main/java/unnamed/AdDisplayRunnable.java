/*
 * Runs a display step for the wrapper and turns anything it throws into a display-failed callback
 * through the wrapper's listener bridge.
 */
package unnamed;

class AdDisplayRunnable implements Runnable
{
    final MediationAdapterWrapper adapterWrapper;
    final Runnable displayRunnable;
    final AdSpec ad;

    AdDisplayRunnable(MediationAdapterWrapper adapterWrapper, Runnable displayRunnable, AdSpec ad)
    {
        this.adapterWrapper = adapterWrapper;
        this.displayRunnable = displayRunnable;
        this.ad = ad;
    }

    public void run()
    {
        try
        {
            displayRunnable.run();
        }
        catch ( Throwable th )
        {
            adapterWrapper.logger.b( "MediationAdapterWrapper", "Failed to start displaying ad" + ad, th );
            // The failure goes out with the ad_render tag and code -5200.
            MediationAdapterWrapper.AdListenerBridge.notifyDisplayFailed( adapterWrapper.listenerBridge, "ad_render", -5200 );
        }
    }
}
