package unnamed;

class BannerLoadListener implements AdDispatcher {
    final BannerCache cache;
    final String posId;

    BannerLoadListener(BannerCache cache, String posId) {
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
