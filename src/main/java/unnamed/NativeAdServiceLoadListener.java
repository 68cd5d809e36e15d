/*
 * Implements AppLovin's native-ad load listener by handing each outcome, together with the service
 * it was built for and the caller's listener, to a static NativeAdServiceImpl overload. The class
 * keeps only those two references and does no work itself.
 */
package unnamed;

import com.applovin.impl.sdk.NativeAdServiceImpl;
import com.applovin.nativeAds.AppLovinNativeAd;
import com.applovin.nativeAds.AppLovinNativeAdLoadListener;

import java.util.List;

/**
 * Forwards both load outcomes to static NativeAdServiceImpl helpers with the wrapped listener. The
 * listener comes before the error code but after the ad list.
 */
public class NativeAdServiceLoadListener implements AppLovinNativeAdLoadListener
{
    /**
     * Passed as the first argument to both relays.
     */
    final NativeAdServiceImpl nativeAdService;
    final AppLovinNativeAdLoadListener listener;

    public NativeAdServiceLoadListener(NativeAdServiceImpl nativeAdService, AppLovinNativeAdLoadListener listener)
    {
        this.nativeAdService = nativeAdService;
        this.listener = listener;
    }

    public void onNativeAdsFailedToLoad(int errorCode)
    {
        // Failure goes to the overload whose int parameter comes last.
        NativeAdServiceImpl.a( nativeAdService, listener, errorCode );
    }

    public void onNativeAdsLoaded(List<AppLovinNativeAd> nativeAds)
    {
        NativeAdServiceImpl.a( nativeAdService, nativeAds, listener );
    }
}
