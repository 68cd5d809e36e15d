/*
 * Hands a newly loaded ad to an AppLovinAdLoadListener when run. Anything the listener throws is
 * caught inside run.
 */
package unnamed;

import com.applovin.impl.sdk.AppLovinAdServiceImpl;
import com.applovin.sdk.AppLovinAd;
import com.applovin.sdk.AppLovinAdLoadListener;

public class AdReceivedTask implements Runnable
{
    final AppLovinAdServiceImpl adService;
    final AppLovinAdLoadListener listener;
    final AppLovinAd ad;

    public AdReceivedTask(AppLovinAdServiceImpl adService, AppLovinAdLoadListener listener, AppLovinAd ad)
    {
        this.adService = adService;
        this.listener = listener;
        this.ad = ad;
    }

    public void run()
    {
        try
        {
            listener.adReceived( ad );
        }
        catch ( Throwable th )
        {
            AppLovinAdServiceImpl.a( adService ).c( "AppLovinAdService", "Unable to notify listener about a newly loaded ad", th );
        }
    }
}
