/*
 * Drives parallel loading of flow layers through state shared with the owner in flowState, always
 * under its lock. pendingIndexes holds layers in flight, nextIndex is the next layer to start, and
 * bestAd with bestIndex keeps the lowest-index result so far. A failure starts the next layer, or
 * takes a cached ad for it. A success is delivered once no pending layer could beat it. For
 * example, with pending {0,1}, layer 1 loads and waits; when layer 0 fails, layer 1 is delivered
 * and the timeout timer is cancelled.
 */
package unnamed;

import cn.ads.demo.myadlibrary.internal.ad.bean.AdNode;

import java.util.Iterator;

class FlowFetchListener implements AdFlowLoader.AdLoadCallback {
    final AdFlowLoader owner;

    FlowFetchListener(AdFlowLoader loader) {
        this.owner = loader;
    }

    @Override
    public void onFlowFailed(AdNode node, int position, AdSlot adSlot, int adType) {
        synchronized (owner.flowState) {
            // Boxing selects remove(Object), so the entry equal to this position is removed, not
            // an element at that list index.
            owner.flowState.pendingIndexes.remove(new Integer(position));
            if (owner.flowState.nextIndex < node.flow.size()) {
                // A layer that already has a cached ad is used without a network request.
                AdContent cachedFlowAd = AdCache.getInstance().getCached(node, owner.flowState.nextIndex);
                if (cachedFlowAd != null) {
                    if (owner.flowState.nextIndex < owner.flowState.bestIndex) {
                        owner.flowState.bestAd = cachedFlowAd;
                        owner.flowState.bestIndex = owner.flowState.nextIndex;
                        // Setting 20 stops later failures from starting new layers in any flow of
                        // at most 20 layers; the ++ below then makes it 21.
                        owner.flowState.nextIndex = 20;
                    }
                } else {
                    owner.flowState.pendingIndexes.add(new Integer(owner.flowState.nextIndex));
                    owner.requestAd("", 0, null, node, owner.flowState.nextIndex, false, this);
                }
                // Advances even when the cached ad was not better than bestAd, so that layer is
                // skipped.
                owner.flowState.nextIndex++;
            }
            // Waits while layers are pending, unless flowDone is set and a bestAd exists. It fails
            // only when nothing is pending and no ad was found. Otherwise it delivers bestAd.
            if ((!owner.flowState.flowDone && owner.flowState.pendingIndexes.size() != 0) || owner.flowState.bestAd == null) {
                if (owner.flowState.pendingIndexes.size() != 0 || owner.flowState.bestAd != null) {
                    return;
                }
                owner.notifyFailed(false, node, new AdSlot(node.slot_id, "ad flow is add over ,but not get the data"));
            } else {
                owner.notifySuccess(false, node, owner.flowState.bestAd, owner.flowState.bestIndex);
            }
            // Reached only after a success or a failure was delivered; the waiting paths return
            // above.
            owner.flowState.timeoutTimer.cancel();
        }
    }

    @Override
    public void onFlowLoaded(AdNode node, NativeAdView adView, int position) {
        owner.reportAdInfo(node, position, adView.getAdInfo());
        boolean hasHigherPriority = false;
        synchronized (owner.flowState) {
            owner.flowState.pendingIndexes.remove(new Integer(position));
            // Any success stops the starting of further layers; only those already pending can
            // still improve the result.
            owner.flowState.nextIndex = 20;
            if (position < owner.flowState.bestIndex) {
                owner.flowState.bestAd = adView;
                owner.flowState.bestIndex = position;
            }
            // flowDone skips the wait for better pending layers and delivers the current best at
            // once.
            if (owner.flowState.flowDone) {
                owner.notifySuccess(false, node, owner.flowState.bestAd, owner.flowState.bestIndex);
                owner.flowState.timeoutTimer.cancel();
            } else {
                // wait while a layer with a better index is still pending
                Iterator<Integer> iter = owner.flowState.pendingIndexes.iterator();
                while (true) {
                    if (!iter.hasNext()) {
                        break;
                    } else if (iter.next().intValue() < owner.flowState.bestIndex) {
                        hasHigherPriority = true;
                        break;
                    }
                }
                if (!hasHigherPriority) {
                    owner.notifySuccess(false, node, owner.flowState.bestAd, owner.flowState.bestIndex);
                    owner.flowState.timeoutTimer.cancel();
                }
            }
        }
    }
}
