/*
 * Relays the callbacks of one ad adapter, serving one layer of a node's flow, back to the
 * AdFlowLoader that started it. Load outcomes go to the per-request AdLoadCallback through
 * onFlowFailed and onFlowLoaded, and that callback decides whether another layer is tried. Display
 * events such as shown, clicked, closed, video progress and reward are forwarded only to
 * owner.listener, when it is set. Interstitial and rewarded-video results reach cacheListener
 * first, which also stops the flow, and then listener.
 */
package unnamed;

import cn.ads.demo.myadlibrary.internal.ad.bean.AdNode;

/**
 * One instance is built per layer request, so every event it relays carries the same node and
 * position.
 */
class AdCallbackForwarder implements AdController {
    final AdFlowLoader owner;
    final AdNode node;
    /**
     * Zero-based index of this adapter's layer in node.flow; the callback uses it to pick the next
     * layer or to detect the last one.
     */
    final int position;
    /**
     * Per-request strategy callback that decides what follows when this layer succeeds or fails.
     */
    final AdFlowLoader.AdLoadCallback listener;
    final AbstractAdLoader adapter;

    AdCallbackForwarder(AdFlowLoader loader, AdNode node, int position, AdFlowLoader.AdLoadCallback listener, AbstractAdLoader adapter) {
        this.owner = loader;
        this.node = node;
        this.position = position;
        this.listener = listener;
        this.adapter = adapter;
    }

    @Override
    public void onShown() {
        // owner.listener is null when the request's listener is not an AdStateListener; each forward
        // checks it.
        if (owner.listener != null) {
            owner.listener.onShown();
        }
    }

    @Override
    public void onFailed(int errorCode) {
        // A rewarded video that failed to load: the flow moves on as for any failed layer.
        onSlot(new AdSlot(this.node.slot_id, String.valueOf(errorCode)));
    }

    @Override
    public void onRewarded(AdxRewardedAd ad) {
        if (owner.listener != null) {
            owner.listener.onRewarded(ad);
        }
    }

    @Override
    public void onSlot(AdSlot adSlot) {
        AdLog.logWarn(AdLog.TAG, "回调的接口失败了nodeid = " + this.node.slot_id);
        // "FB_NO_MATCH_ADS" skips the flow listener. The flow neither moves on nor retries, and
        // cacheListener and listener, where set, receive the slot.
        if ("FB_NO_MATCH_ADS".equals(adSlot.title)) {
            if (owner.cacheListener != null) {
                owner.cacheListener.onSlot(adSlot);
            }
            if (owner.listener != null) {
                owner.listener.onSlot(adSlot);
            }
            return;
        }
        // Any other failure goes to the per-request callback with this layer's position and the
        // adapter's type, so it can try another layer or end the request.
        this.listener.onFlowFailed(this.node, this.position, adSlot, this.adapter.getAdType());
    }

    @Override
    public void onView(NativeAdView adView) {
        // A result without a view is dropped here, so this layer reports neither success nor
        // failure.
        if (adView.getView() != null) {
            owner.handleAdLoaded(this.node, adView, this.position);
        }
    }

    @Override
    public void onInterstitial(InterstitialAdWrapper ad) {
        if (owner.cacheListener != null) {
            owner.cacheListener.onInterstitial(ad);
            // stopFlow runs only when cacheListener is set; listener still receives the same ad
            // afterwards in either case.
            owner.stopFlow();
        }
        if (owner.listener != null) {
            owner.listener.onInterstitial(ad);
        }
    }

    @Override
    public void onRewardedVideo(RewardedVideoAdWrapper ad) {
        if (owner.cacheListener != null) {
            owner.cacheListener.onRewardedVideo(ad);
            owner.stopFlow();
        }
        if (owner.listener != null) {
            owner.listener.onRewardedVideo(ad);
        }
    }

    @Override
    public void onVideoStarted() {
        if (owner.listener != null) {
            owner.listener.onVideoStarted();
        }
    }

    @Override
    public void onViewBound(NativeAdView adView) {
        // The three branches only log; onFlowLoaded is called in every case, even when adView is
        // null.
        if (adView == null) {
            AdLog.logWarn(AdLog.TAG, "回调的Iad为空，请检查 nodeid = " + this.node.slot_id);
        } else if (adView.getAdInfo() == null) {
            AdLog.logWarn(AdLog.TAG, "回调的Iad不为空 NativeAd为空nodeid = " + this.node.slot_id);
        } else {
            AdLog.logWarn(AdLog.TAG, "回调的Iad不为空 NativeAd也不为空nodeid = " + this.node.slot_id);
        }
        this.listener.onFlowLoaded(this.node, adView, this.position);
    }

    @Override
    public void onAdClosed() {
        if (owner.listener != null) {
            owner.listener.onAdClosed();
        }
    }

    @Override
    public void onAdClicked() {
        if (owner.listener != null) {
            owner.listener.onAdClicked();
        }
    }

    @Override
    public void onVideoCompleted() {
        if (owner.listener != null) {
            owner.listener.onVideoCompleted();
        }
    }
}
