/*
 * Fallback under the flow strategy: each failed layer is reported to the owner, and then
 * loadNextCache is asked for the next layer instead of a fresh requestAd. The first layer that
 * loads is reported and delivered as the success.
 */
package unnamed;

import cn.ads.demo.myadlibrary.internal.ad.bean.AdNode;

class FlowFallbackListener implements AdFlowLoader.AdLoadCallback {
    final AdFlowLoader owner;

    FlowFallbackListener(AdFlowLoader loader) {
        this.owner = loader;
    }

    @Override
    public void onFlowFailed(AdNode node, int flowIndex, AdSlot adSlot, int adType) {
        // Every layer failure is reported, so when the last layer fails notifyFailed runs twice:
        // once with its own slot, then once with the end-of-flow slot.
        owner.notifyFailed(false, node, adSlot);
        if (flowIndex >= node.flow.size() - 1) {
            AdLog.logDebug(AdLog.TAG, "logic -->      nodeId:" + node.slot_id + "缓存:flow策略-->实时加载失败-->广告加载结束");
            owner.notifyFailed(false, node, new AdSlot(node.slot_id, "ad flow is add over ,but not get the data"));
            return;
        }
        AdLog.logDebug(AdLog.TAG, "logic -->      nodeId:" + node.slot_id + "缓存:flow策略-->实时加载失败-->加载下一个缓存");
        owner.loadNextCache(node, flowIndex + 1);
    }

    @Override
    public void onFlowLoaded(AdNode node, NativeAdView adView, int flowIndex) {
        owner.reportAdInfo(node, flowIndex, adView.getAdInfo());
        owner.notifySuccess(false, node, adView, flowIndex);
    }
}
