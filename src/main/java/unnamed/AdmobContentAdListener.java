/*
 * Bridges the native loader's content-ad callback to AdapterOwner.dispatch, passing null for the
 * app ad so that dispatch builds a content wrapper. The listener is read when the ad arrives.
 */
package unnamed;

/**
 * Passes a loaded content ad, with no app ad, to the owner with this index.
 */
class AdmobContentAdListener implements ContentNativeAd.OnLoadedListener {
    final AdapterOwner owner;
    final int index;

    AdmobContentAdListener(AdapterOwner owner, int index) {
        this.owner = owner;
        this.index = index;
    }

    @Override
    public void onContentNativeAdLoaded(ContentNativeAd contentAd) {
        owner.dispatch(null, contentAd, owner.listener, index);
    }

}
