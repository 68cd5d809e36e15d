/*
 * Extends AdDispatcher, so any implementation can be given to AdRequest.Builder.setListener.
 * Callers receive a loaded ad through the on-method that matches its form, and get an int code on
 * failure.
 */
package unnamed;

/**
 * 广告状态监听器
 */

public interface AdStateListener extends AdDispatcher {
    /**
     * Lifecycle events and delivery of each ad kind come through this one interface.
     */
    void onShown();

    void onFailed(int errorCode);

    void onAdClicked();

    void onAdClosed();

    void onVideoStarted();

    void onVideoCompleted();

    void onRewarded(AdxRewardedAd adxRewardedAd);

    void onSlot(AdSlot adSlot);

    void onView(NativeAdView nativeAdView);

    void onInterstitial(InterstitialAdWrapper interstitialAdWrapper);

    void onRewardedVideo(RewardedVideoAdWrapper rewardedVideoAdWrapper);

}
