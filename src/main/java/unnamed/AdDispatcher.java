package unnamed;

/**
 * Covers only delivery of a slot, an interstitial or a native view, with no lifecycle events.
 */
public interface AdDispatcher {
    void onSlot(AdSlot adSlot);

    void onInterstitial(InterstitialAdWrapper interstitialAdWrapper);

    void onView(NativeAdView nativeAdView);
}
