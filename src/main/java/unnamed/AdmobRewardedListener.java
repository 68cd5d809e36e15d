package unnamed;

//获取激励视频广告的状态
class AdmobRewardedListener implements RewardedVideoCallback {
    final AdmobAdWrapper wrapper;
    final AdxRewardedVideo rewardedAd;

    AdmobRewardedListener(AdmobAdWrapper wrapper, AdxRewardedVideo rewardedAd) {
        this.wrapper = wrapper;
        this.rewardedAd = rewardedAd;
    }

    /**
     * Each callback is logged with an "admob_" prefix and then passed to a single controller
     * method.
     */
    @Override
    public void onRewardedVideoAdLoaded() {
        AdLog.d(AdLog.TAG_AD, "admob_onRewardedVideoAdLoaded");
        // Every load builds a new wrapper from the rewarded ad and the slot's node.
        RewardedVideoAdWrapper rewardedVideoAdWrapper = new RewardedVideoAdWrapper(wrapper.context, rewardedAd, wrapper.adNode);
        wrapper.controller.onRewardedVideo(rewardedVideoAdWrapper);
    }

    @Override
    public void onRewardedVideoCompleted() {
        AdLog.d(AdLog.TAG_AD, "admob_onRewardedVideoCompleted");
        wrapper.controller.onVideoCompleted();
    }

    @Override
    public void onRewardedVideoStarted() {
        AdLog.d(AdLog.TAG_AD, "admob_onRewardedVideoStarted");
        wrapper.controller.onVideoStarted();
    }

    @Override
    public void onRewardedVideoAdFailedToLoad(int i) {
        AdLog.d(AdLog.TAG_AD, "admob_onRewardedVideoAdFailedToLoad:" + i);
        // With no controller set, a failure is only logged.
        if (wrapper.controller == null) {
            return;
        }
        AdSlot adslot = new AdSlot();
        adslot.url = wrapper.adNode.slot_id;
        // Only codes 0 to 3 get a name. Any other code leaves title as AdSlot sets it.
        switch (i) {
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
        wrapper.controller.onSlot(adslot);

    }

    @Override
    public void onRewardedVideoAdLeftApplication() {
        AdLog.d(AdLog.TAG_AD, "admob_onRewardedVideoAdLeftApplication");
        wrapper.controller.onAdClicked();
    }

    @Override
    public void onRewardedVideoAdClosed() {
        AdLog.d(AdLog.TAG_AD, "admob_onRewardedVideoAdClosed");
        wrapper.controller.onAdClosed();
    }

    @Override
    public void onRewardedVideoAdOpened() {
        AdLog.d(AdLog.TAG_AD, "admob_onRewardedVideoAdOpened");
        wrapper.controller.onShown();
    }

    @Override
    public void onRewarded(AdxRewardedAd rewardItem) {
        AdLog.d(AdLog.TAG_AD, "admob_onRewarded");
        // The reward item is passed to the controller as received.
        wrapper.controller.onRewarded(rewardItem);
    }
}
