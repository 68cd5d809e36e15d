package unnamed;

/**
 * Covers only delivery of a slot, an interstitial, a native view or a rewarded video, with no
 * lifecycle events.
 */
public interface AdDispatcher {
    void onSlot(AdSlot adSlot);

    void onInterstitial(InterstitialAdWrapper interstitialAdWrapper);

    void onView(NativeAdView nativeAdView);

    default void onRewardedVideo(RewardedVideoAdWrapper rewardedVideoAdWrapper) {
    }
}
