/*
 * Bridges the native loader's app-ad callback to AdapterOwner.dispatch. It reads the owner's
 * listener at callback time, so a controller set after loading began still hears of the ad.
 */
package unnamed;

/**
 * Passes a loaded app ad, with no content ad, to the owner with this index.
 */
class AdmobAppAdListener implements AppNativeAd.OnLoadedListener {
    final AdapterOwner owner;
    final int index;

    AdmobAppAdListener(AdapterOwner owner, int index) {
        this.owner = owner;
        this.index = index;
    }

    @Override
    public void onAppNativeAdLoaded(AppNativeAd appAd) {
        owner.dispatch(appAd, null, owner.listener, index);
    }

}
