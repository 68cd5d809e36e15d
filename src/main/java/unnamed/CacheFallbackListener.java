/*
 * Sequential fallback under the cache strategy: a failed layer leads to a request for the next
 * layer of node.flow with this same callback, until the last layer fails and one final failure is
 * reported. The first layer that loads is reported and delivered as the success.
 */
package unnamed;

import cn.ads.demo.myadlibrary.internal.ad.bean.AdNode;

class CacheFallbackListener implements AdFlowLoader.AdLoadCallback {
    final AdFlowLoader owner;

    CacheFallbackListener(AdFlowLoader loader) {
        this.owner = loader;
    }

    @Override
    public void onFlowFailed(AdNode node, int position, AdSlot adSlot, int adType) {
        // Positions are zero-based, so with 3 layers a failure at 2 ends the request, while a
        // failure at 0 or 1 requests position + 1.
        if (position >= node.flow.size() - 1) {
            AdLog.logDebug(AdLog.TAG, "logic -->      nodeId:" + node.slot_id + "缓存:cache策略-->实时请求失败-->广告加载结束");
            owner.notifyFailed(false, node, new AdSlot(node.slot_id, "ad flow is add over ,but not get the data"));
            return;
        }
        AdLog.logDebug(AdLog.TAG, "logic -->      nodeId:" + node.slot_id + "缓存:cache策略-->实时请求失败-->加载下一层Flow");
        owner.requestAd("", 0, null, node, position + 1, false, this);
    }

    @Override
    public void onFlowLoaded(AdNode node, NativeAdView adView, int position) {
        owner.reportAdInfo(node, position, adView.getAdInfo());
        owner.notifySuccess(false, node, adView, position);
    }
}
