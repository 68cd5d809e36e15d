package unnamed;

/**
 * Carries the same callbacks as AdStateListener, plus onViewBound for a native view.
 * A rewarded video's events keep one mapping in every network's listener (AdMob, Facebook,
 * Appnext): a click or leaving the app is onAdClicked, its close onAdClosed, the end of the video
 * onVideoCompleted.
 */
public interface AdController {
    void onSlot(AdSlot adSlot);
    void onView(NativeAdView nativeAdView);
    void onInterstitial(InterstitialAdWrapper interstitialAdWrapper);
    void onRewardedVideo(RewardedVideoAdWrapper rewardedVideoAdWrapper);
    void onRewarded(AdxRewardedAd adxRewardedAd);
    void onShown();
    void onAdClosed();
    void onFailed(int errorCode);
    void onAdClicked();
    void onVideoStarted();
    void onViewBound(NativeAdView nativeAdView);
    void onVideoCompleted();
}
