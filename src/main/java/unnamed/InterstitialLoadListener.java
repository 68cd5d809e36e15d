package unnamed;

class InterstitialLoadListener implements AdDispatcher {
    final InterstitialCache cache;
    final String posId;

    InterstitialLoadListener(InterstitialCache cache, String posId) {
        this.cache = cache;
        this.posId = posId;
    }

    @Override
    public void onSlot(AdSlot ad) {
    }

    @Override
    public void onInterstitial(InterstitialAdWrapper ad) {
    }

    @Override
    public void onView(NativeAdView ad) {
        if (ad != null && ad.getAdInfo() == null) {
            cache.cache.put(posId, ad);
        }
    }
}
