package unnamed;

/**
 * Carries the same callbacks as AdListener2, plus onViewBound for a native view.
 * A rewarded video's events keep one mapping in every network's listener (AdMob, Facebook,
 * Appnext): a click or leaving the app is onFilled, its close onClicked, the end of the video
 * onDestroyed.
 */
public interface AdController {
    void onSlot(AdSlot adSlot);
    void onView(NativeAdView nativeAdView);
    void onInterstitial(InterstitialAdWrapper interstitialAdWrapper);
    void onRewardedVideo(RewardedVideoAdWrapper rewardedVideoAdWrapper);
    void onAdxAd(AdxRewardedAd adxRewardedAd);
    void onShown();
    void onClicked();
    void onFailed(int errorCode);
    void onFilled();
    void onClosed();
    void onViewBound(NativeAdView nativeAdView);
    void onDestroyed();
}
