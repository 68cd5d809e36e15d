/*
 * Wraps an AppLovinNativeAdPrecacheListener so that image precaching results go through
 * NativeAdServiceImpl's static helpers together with the wrapped listener. Video precaching
 * callbacks are ignored.
 */
package unnamed;

import com.applovin.impl.sdk.NativeAdServiceImpl;
import com.applovin.nativeAds.AppLovinNativeAd;
import com.applovin.nativeAds.AppLovinNativeAdPrecacheListener;

public class NativeAdPrecacheListener implements AppLovinNativeAdPrecacheListener
{
    final NativeAdServiceImpl nativeAdService;
    final AppLovinNativeAdPrecacheListener listener;

    public NativeAdPrecacheListener(NativeAdServiceImpl nativeAdService, AppLovinNativeAdPrecacheListener listener)
    {
        this.nativeAdService = nativeAdService;
        this.listener = listener;
    }

    public void onNativeAdImagePrecachingFailed(AppLovinNativeAd ad, int errorCode)
    {
        // The service, wrapped listener, ad, error code and a trailing false go to the service's
        // static a.
        NativeAdServiceImpl.a( nativeAdService, listener, ad, errorCode, false );
    }

    public void onNativeAdImagesPrecached(AppLovinNativeAd ad)
    {
        // Two helpers run in order: first the one that takes the listener, ad and false, then the
        // one that takes the ad and listener.
        NativeAdServiceImpl.a( nativeAdService, listener, ad, false );
        NativeAdServiceImpl.a( nativeAdService, ad, listener );
    }

    /**
     * Video results are dropped, so the wrapped listener never hears them from this class.
     */
    public void onNativeAdVideoPrecachingFailed(AppLovinNativeAd ad, int errorCode)
    {
    }

    public void onNativeAdVideoPreceached(AppLovinNativeAd ad)
    {
    }
}
