/*
 * Relays a Facebook NativeAdsManager batch load to the owning adapter. An error becomes an AdSlot
 * titled FB_NO_MATCH_ADS with the SDK message; a successful load passes primaryAds to handleAds,
 * or fallbackAds when primaryAds is empty, together with the stored index.
 */
package unnamed;

import com.facebook.ads.AdError;
import com.facebook.ads.NativeAdsManager;

class FacebookNativeAdsListener implements NativeAdsManager.Listener {
    final FacebookAdAdapter owner;
    final int index;

    FacebookNativeAdsListener(FacebookAdAdapter owner, int index) {
        this.owner = owner;
        this.index = index;
    }

    /**
     * owner.adListener is used without a null check, so it must be set before loading.
     */
    public void onAdError(AdError error) {
        AdSlot adError = new AdSlot();
        adError.title = "FB_NO_MATCH_ADS";
        adError.extra = error.getErrorMessage();
        this.owner.adListener.onSlot(adError);
    }

    public void onAdsLoaded() {
        if(!AdUtils.isEmpty(this.owner.primaryAds)) {
            this.owner.handleAds(this.owner.primaryAds, this.index);
        } else {
            this.owner.handleAds(this.owner.fallbackAds, this.index);
        }

    }
}
