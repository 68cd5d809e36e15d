/*
 * Receives the result of a click postback for an ad view. Each outcome is handed on as a task
 * posted through the object that the service's static b returns: a failure posts
 * ClickOverlayRemovalTask and a success posts ClickTrackingTask. Those tasks read this listener's
 * fields and its two AtomicBoolean flags. Because each task guards its action with a
 * compare-and-set, each action runs at most once per listener.
 */
package unnamed;

import android.net.Uri;

import com.applovin.adview.AppLovinAdView;
import com.applovin.impl.adview.AdViewControllerImpl;
import com.applovin.impl.sdk.AppLovinAdServiceImpl;
import com.applovin.sdk.AppLovinPostbackListener;

import java.util.concurrent.atomic.AtomicBoolean;

public class AdViewPostbackListener implements AppLovinPostbackListener
{
    final AppLovinAdServiceImpl adService;
    final AdViewControllerImpl adViewController;
    final Uri clickUri;
    final com.applovin.impl.sdk.ad.g clickedAd;
    final AppLovinAdView adView;

    /**
     * Flipped by ClickTrackingTask before it calls into the ad service.
     */
    final AtomicBoolean overlayRemoved;
    /**
     * Flipped by ClickOverlayRemovalTask before it calls removeClickTrackingOverlay.
     */
    final AtomicBoolean clickTracked;

    public AdViewPostbackListener(AppLovinAdServiceImpl adService, AdViewControllerImpl adViewController, Uri clickUri, com.applovin.impl.sdk.ad.g clickedAd, AppLovinAdView adView)
    {
        this.adService = adService;
        this.adViewController = adViewController;
        this.clickUri = clickUri;
        this.clickedAd = clickedAd;
        this.adView = adView;

        overlayRemoved = new AtomicBoolean( false );
        clickTracked = new AtomicBoolean( false );
    }

    /**
     * The URL and error code are not used. Every failure posts the same task.
     */
    public void onPostbackFailure(String postbackUrl, int errorCode)
    {
        AppLovinAdServiceImpl.b( adService ).post( new ClickOverlayRemovalTask( this ) );
    }

    /**
     * The URL is not used. Every success posts the same task.
     */
    public void onPostbackSuccess(String postbackUrl)
    {
        AppLovinAdServiceImpl.b( adService ).post( new ClickTrackingTask( this ) );
    }
}
