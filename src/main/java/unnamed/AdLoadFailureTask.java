/*
 * Delivers a load failure code to an AppLovinAdLoadListener when run. Anything the listener throws
 * is caught inside run.
 */
package unnamed;

import com.applovin.impl.sdk.AppLovinAdServiceImpl;
import com.applovin.sdk.AppLovinAdLoadListener;

public class AdLoadFailureTask implements Runnable
{
    final AppLovinAdServiceImpl adService;
    final AppLovinAdLoadListener listener;
    final int errorCode;

    public AdLoadFailureTask(AppLovinAdServiceImpl adService, AppLovinAdLoadListener listener, int errorCode)
    {
        this.adService = adService;
        this.listener = listener;
        this.errorCode = errorCode;
    }

    public void run()
    {
        try
        {
            listener.failedToReceiveAd( errorCode );
        }
        catch ( Throwable th )
        {
            AppLovinAdServiceImpl.a( adService ).c( "AppLovinAdService", "Unable to notify listener about ad load failure", th );
        }
    }
}
