/*
 * Bridges the Adx native loader's content-ad callback to AdapterOwner.dispatch, with a null app ad
 * so a content wrapper is built. The listener is read only when the ad arrives.
 */
package unnamed;

/**
 * Passes a loaded content ad, with no app ad, to the owner with this index.
 */
class AdxContentAdListener implements ContentNativeAd.OnLoadedListener {
    final AdapterOwner owner;
    final int index;

    AdxContentAdListener(AdapterOwner owner, int index) {
        this.owner = owner;
        this.index = index;
    }

    @Override
    public void onContentNativeAdLoaded(ContentNativeAd contentAd) {
        owner.dispatch(null, contentAd, owner.listener, index);
    }

}
