/*
 * Posted after a click postback succeeds. It passes the click URI, ad, view and controller to the
 * ad service's static a.
 */
package unnamed;

import com.applovin.impl.sdk.AppLovinAdServiceImpl;

class ClickTrackingTask implements Runnable
{
    final AdViewPostbackListener postbackListener;

    ClickTrackingTask(AdViewPostbackListener postbackListener)
    {
        this.postbackListener = postbackListener;
    }

    public void run()
    {
        // When the foreground click is invalidated, short-circuiting skips the compare-and-set, so
        // overlayRemoved stays false. Otherwise the flag allows only one call.
        if ( !postbackListener.adViewController.isForegroundClickInvalidated() && postbackListener.overlayRemoved.compareAndSet( false, true ) )
        {
            AppLovinAdServiceImpl.a( postbackListener.adService, postbackListener.clickUri, postbackListener.clickedAd, postbackListener.adView, postbackListener.adViewController );
        }
    }
}
