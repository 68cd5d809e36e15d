package unnamed;

class NativeAdLoadListener implements AdDispatcher {
    final NativeAdCache cache;
    final String posId;

    NativeAdLoadListener(NativeAdCache cache, String posId) {
        this.cache = cache;
        this.posId = posId;
    }

    @Override
    public void onSlot(AdSlot ad) {
    }

    @Override
    public void onInterstitial(InterstitialAdWrapper ad) {
        if (ad != null) {
            cache.cache.put(posId, ad);
        }
    }

    @Override
    public void onView(NativeAdView ad) {
    }
}
