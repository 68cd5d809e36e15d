/*
 * Hands an updated ad to an AppLovinAdUpdateListener when run. Anything the listener throws is
 * caught inside run.
 */
package unnamed;

import com.applovin.impl.sdk.AppLovinAdServiceImpl;
import com.applovin.sdk.AppLovinAd;
import com.applovin.sdk.AppLovinAdUpdateListener;

public class AdUpdatedTask implements Runnable
{
    final AppLovinAdServiceImpl adService;
    final AppLovinAdUpdateListener listener;
    final AppLovinAd ad;

    public AdUpdatedTask(AppLovinAdServiceImpl adService, AppLovinAdUpdateListener listener, AppLovinAd ad)
    {
        this.adService = adService;
        this.listener = listener;
        this.ad = ad;
    }

    public void run()
    {
        try
        {
            listener.adUpdated( ad );
        }
        catch ( Throwable th )
        {
            AppLovinAdServiceImpl.a( adService ).c( "AppLovinAdService", "Unable to notify listener about an updated loaded ad", th );
        }
    }
}
