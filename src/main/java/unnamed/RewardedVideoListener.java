/*
 * Turns each Facebook rewarded video callback into the matching adListener call, one to one,
 * logging the event name first. A load wraps the owner's rewardedVideoAd with its context and
 * adNode in a RewardedVideoAdWrapper, and an error passes only the numeric SDK error code, not its
 * message.
 */
package unnamed;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.RewardedVideoAdListener;

/**
 * Relays each rewarded video callback to owner.adListener with no null check, so that listener must
 * be set before any callback arrives.
 */
class RewardedVideoListener implements RewardedVideoAdListener {
    final FacebookAdAdapter owner;

    RewardedVideoListener(FacebookAdAdapter owner) {
        this.owner = owner;
    }

    public void onAdClicked(Ad ad) {
        AdLog.log(AdLog.TAG, "facebook_onAdClicked");
        this.owner.adListener.onAdClicked();
    }

    public void onAdLoaded(Ad ad) {
        AdLog.log(AdLog.TAG, "facebook_onAdLoaded");
        // A new wrapper is built on each load, holding whatever rewardedVideoAd the owner has at
        // that moment.
        this.owner.adListener.onRewardedVideo(new RewardedVideoAdWrapper(this.owner.context, this.owner.rewardedVideoAd, this.owner.adNode));
    }

    public void onError(Ad ad, AdError error) {
        AdLog.log(AdLog.TAG, "facebook_onError");
        this.owner.adListener.onFailed(error.getErrorCode());
    }

    public void onLoggingImpression(Ad ad) {
        AdLog.log(AdLog.TAG, "facebook_onLoggingImpression");
        this.owner.adListener.onShown();
    }

    public void onRewardedVideoClosed() {
        AdLog.log(AdLog.TAG, "facebook_onRewardedVideoClosed");
        this.owner.adListener.onAdClosed();
    }

    public void onRewardedVideoCompleted() {
        AdLog.log(AdLog.TAG, "facebook_onRewardedVideoCompleted");
        this.owner.adListener.onVideoCompleted();
    }
}
