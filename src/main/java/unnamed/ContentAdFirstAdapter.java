package unnamed;

/**
 * Passes a loaded content ad, with no app ad, to the owner with this index.
 */
class ContentAdFirstAdapter implements ContentNativeAd.OnLoadedListener {
    final AdapterOwner owner;
    final int index;

    ContentAdFirstAdapter(AdapterOwner owner, int index) {
        this.owner = owner;
        this.index = index;
    }

    @Override
    public void onContentNativeAdLoaded(ContentNativeAd rmpView) {
        owner.dispatch(null, rmpView, owner.listener, index);
    }

}
