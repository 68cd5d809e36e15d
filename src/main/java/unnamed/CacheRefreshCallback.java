/*
 * Handles the results of a cache-refresh load for one ad node, trying the node's flow of ad
 * sources one entry at a time. On success the loaded ad info is stored in AdCache under the slot
 * id and position, and the owner is told only when allowCallback is set. On failure it asks the
 * owner for the next flow entry, passing this same callback, until flowLimit or the end of the
 * flow is reached.
 */
package unnamed;

import cn.ads.demo.myadlibrary.internal.ad.bean.AdNode;

class CacheRefreshCallback implements AdFlowLoader.AdLoadCallback {
    final AdFlowLoader owner;
    final boolean allowCallback;
    final int flowLimit;

    CacheRefreshCallback(AdFlowLoader owner, boolean allowCallback, int flowLimit) {
        this.owner = owner;
        this.allowCallback = allowCallback;
        this.flowLimit = flowLimit;
    }

    public void onFlowLoaded(AdNode node, NativeAdView response, int position) {
        // A response without ad info counts as no data: nothing is cached and the owner is not
        // notified.
        if(response != null && response.getAdInfo() != null) {
            if(this.allowCallback) {
                AdLog.log(AdLog.TAG, "logic -->      刷新缓存-->需要回调，通知用户加载成功node_id" + node.slot_id);
                AdCache.getInstance().put(node.slot_id, position, response.getAdInfo());
                this.owner.notifySuccess(true, node, response, position);
            } else {
                AdLog.log(AdLog.TAG, "logic -->      刷新缓存-->不回调，直接存储数据node_id" + node.slot_id);
                AdCache.getInstance().put(node.slot_id, position, response.getAdInfo());
            }
        } else {
            AdLog.log(AdLog.TAG, "logic -->      刷新缓存-->回调成功，但是没有数据返回node_id" + node.slot_id);
        }
    }

    public void onFlowFailed(AdNode node, int flowIndex, AdSlot error, int adType) {
        // flowIndex is zero-based, so with flowLimit 3 the chain stops after index 2 fails, and no
        // failure is reported to the owner.
        if(this.flowLimit - 1 <= flowIndex) {
            AdLog.log(AdLog.TAG, "logic -->      刷新缓存-->广告层级加载结束，没有加载到广告。node_id" + node.slot_id);
        } else {
            // Try the next entry of the flow until it is exhausted
            if(flowIndex < node.flow.size() - 1 || !this.allowCallback) {
                // allowCallback is passed negated, and handing over this callback keeps flowLimit
                // and allowCallback the same for the next attempt.
                this.owner.requestAd("", 0, null, node, flowIndex + 1, !this.allowCallback, this);
                AdLog.log(AdLog.TAG, "logic -->      刷新缓存-->加载失败,进行下一个广告位加载node_id" + node.slot_id);
                return;
            }

            // Reached only when allowCallback is set and the last flow entry failed below
            // flowLimit; e.g. a two-entry flow with flowLimit 5 fails at index 1, 1 is not below
            // 1, so the owner is notified.
            this.owner.notifyFailed(true, node, new AdSlot(node.slot_id, "ad flow is add over ,but not get the data"));
            AdLog.log(AdLog.TAG, "logic -->      刷新缓存-->加载失败node_id" + node.slot_id);
        }

    }
}
