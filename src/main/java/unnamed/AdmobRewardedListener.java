/*
 * Forwards a rewarded video's callbacks from the shared adapter to its controller, logging each
 * one under the ad tag. A load wraps the held video, the context and the ad node in a new
 * RewardedVideoAdWrapper for the controller, and a failure becomes an AdSlot named by its error
 * code. Only the failure path checks for a missing controller, so the other callbacks need the
 * controller set before the video loads.
 */
package unnamed;

//获取激励视频广告的状态
class AdmobRewardedListener implements RewardedVideoCallback {
    final AdmobAdWrapper adapter;
    /**
     * The video this listener was built for; on load it is handed to the controller inside the
     * wrapper.
     */
    final AdxRewardedVideo rewardedAd;

    AdmobRewardedListener(AdmobAdWrapper adapter, AdxRewardedVideo rewardedAd) {
        this.adapter = adapter;
        this.rewardedAd = rewardedAd;
    }

    @Override
    public void onRewardedVideoAdLoaded() {
        AdLog.d(AdLog.TAG_AD, "admob_onRewardedVideoAdLoaded");
        adapter.controller.onRewardedVideo(new RewardedVideoAdWrapper(adapter.context, rewardedAd, adapter.adNode));
    }

    @Override
    public void onRewardedVideoCompleted() {
        AdLog.d(AdLog.TAG_AD, "admob_onRewardedVideoCompleted");
        adapter.controller.onVideoCompleted();
    }

    @Override
    public void onRewardedVideoStarted() {
        AdLog.d(AdLog.TAG_AD, "admob_onRewardedVideoStarted");
        adapter.controller.onVideoStarted();
    }

    @Override
    public void onRewardedVideoAdFailedToLoad(int errorCode) {
        AdLog.d(AdLog.TAG_AD, "admob_onRewardedVideoAdFailedToLoad:" + errorCode);
        if (adapter.controller == null) {
            return;
        }
        // Same mapping as the banner and interstitial listeners: codes 0 to 3 name the title, and
        // any other code leaves it unset.
        AdSlot adslot = new AdSlot();
        adslot.url = adapter.adNode.slot_id;
        switch (errorCode) {
            case 0:
                adslot.title = "OTHER";
                break;
            case 1:
                adslot.title = "INVALID_REQUEST";
                break;
            case 2:
                adslot.title = "NETWORK_FAILD";
                break;
            case 3:
                adslot.title = "NO_FILL";
                break;
        }
        adapter.controller.onSlot(adslot);

    }

    @Override
    public void onRewardedVideoAdLeftApplication() {
        AdLog.d(AdLog.TAG_AD, "admob_onRewardedVideoAdLeftApplication");
        // Leaving the app is reported to the controller as a click.
        adapter.controller.onAdClicked();
    }

    @Override
    public void onRewardedVideoAdClosed() {
        AdLog.d(AdLog.TAG_AD, "admob_onRewardedVideoAdClosed");
        adapter.controller.onAdClosed();
    }

    @Override
    public void onRewardedVideoAdOpened() {
        AdLog.d(AdLog.TAG_AD, "admob_onRewardedVideoAdOpened");
        adapter.controller.onShown();
    }

    @Override
    public void onRewarded(AdxRewardedAd rewardItem) {
        AdLog.d(AdLog.TAG_AD, "admob_onRewarded");
        adapter.controller.onRewarded(rewardItem);
    }
}
