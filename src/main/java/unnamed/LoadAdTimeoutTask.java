/*
 * Starts an ad load for the wrapper and then sets up a timeout for it. First it records a load or
 * reload state for the ad's format on the tracker from sdk.D(). Then it runs the load step; any
 * Throwable becomes a load failure with code -1. If no load result has arrived by then,
 * adapterSpec.y() decides what happens: the ad fails at once, a TimeoutTask is scheduled, or
 * nothing is scheduled.
 */
package unnamed;

import com.applovin.mediation.MaxAdFormat;

class LoadAdTimeoutTask implements Runnable
{
    final MediationAdapterWrapper adapterWrapper;
    final Runnable loadRunnable;
    final AdSpec adSpec;

    LoadAdTimeoutTask(MediationAdapterWrapper adapterWrapper, Runnable loadRunnable, AdSpec adSpec)
    {
        this.adapterWrapper = adapterWrapper;
        this.loadRunnable = loadRunnable;
        this.adSpec = adSpec;
    }

    public void run()
    {
        // Start ad load
        try
        {
            AdapterTracker tracker;
            AdStateTag state;
            // Only the first run on this wrapper flips hasLoadStarted and records a LOAD state.
            // Every later run finds it already true and records the matching RELOAD state.
            if ( adapterWrapper.hasLoadStarted.compareAndSet( false, true ) )
            {
                // INTERSTITIAL and REWARDED have their own states. Every other format falls to the
                // AD_VIEW states.
                if ( adapterWrapper.mediatedAd.getFormat() == MaxAdFormat.INTERSTITIAL )
                {
                    tracker = adapterWrapper.sdk.D();
                    state = AdStateTag.INTERSTITIAL_LOAD;
                }
                else if ( adapterWrapper.mediatedAd.getFormat() == MaxAdFormat.REWARDED )
                {
                    tracker = adapterWrapper.sdk.D();
                    state = AdStateTag.REWARDED_LOAD;
                }
                else
                {
                    tracker = adapterWrapper.sdk.D();
                    state = AdStateTag.AD_VIEW_LOAD;
                }
            }
            else if ( adapterWrapper.mediatedAd.getFormat() == MaxAdFormat.INTERSTITIAL )
            {
                tracker = adapterWrapper.sdk.D();
                state = AdStateTag.INTERSTITIAL_RELOAD;
            }
            else if ( adapterWrapper.mediatedAd.getFormat() == MaxAdFormat.REWARDED )
            {
                tracker = adapterWrapper.sdk.D();
                state = AdStateTag.REWARDED_RELOAD;
            }
            else
            {
                tracker = adapterWrapper.sdk.D();
                state = AdStateTag.AD_VIEW_RELOAD;
            }
            // The state is recorded before the load step, so it is recorded even when the load
            // then throws.
            tracker.track( state );

            // An adapter that reports synchronously here can set hasLoadResult before the timeout
            // check below.
            loadRunnable.run();
        }
        catch ( Throwable th )
        {
            adapterWrapper.logger.b( "MediationAdapterWrapper", "Failed start loading " + adSpec, th );
            // After a failure here, hasLoadResult may already be set, in which case no timeout is
            // scheduled.
            MediationAdapterWrapper.AdListenerBridge.notifyLoadFailed( adapterWrapper.listenerBridge, "loadAd", -1 );
        }

        // Schedule a timeout for this ad
        if ( !adapterWrapper.hasLoadResult.get() )
        {
            // y() is read again for each comparison. For example, 0 fails at once with -5102, 250
            // schedules a TimeoutTask, and -1 only logs.
            if ( adapterWrapper.adapterSpec.y() == 0 )
            {
                adapterWrapper.logger.a( "MediationAdapterWrapper", "Failing ad " + adSpec + " since it has 0 timeout" );
                // The ad fails immediately with code -5102 and no timeout is scheduled.
                MediationAdapterWrapper.AdListenerBridge.notifyLoadFailed( adapterWrapper.listenerBridge, "loadAd", -5102 );
            }
            // Only process a positive timeout
            else if ( adapterWrapper.adapterSpec.y() > 0 )
            {
                // TimeoutTask is an inner class of the wrapper, so it acts on this wrapper's state
                // when it fires.
                adapterWrapper.logger.a( "MediationAdapterWrapper", "Setting timeout " + adapterWrapper.adapterSpec.y() + "ms. for " + adSpec );

                // The timeout is the delay given to the scheduler and is logged above in ms; for
                // example, 3000 fires the TimeoutTask after three seconds.
                adapterWrapper.sdk.C().a( adapterWrapper.new TimeoutTask(), com.applovin.impl.sdk.d.q.a.MEDIATION_TIMEOUT, adapterWrapper.adapterSpec.y() );
            }
            else
            {
                // A negative value leaves the load without any timeout, so it ends only when a
                // load result arrives.
                adapterWrapper.logger.a( "MediationAdapterWrapper", "Negative timeout set for " + adSpec + ", not scheduling a timeout" );
            }
        }
    }
}
