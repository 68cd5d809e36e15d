/*
 * load and loadAd set currentNode and start requestAd. requestAd builds the layer's adapter and
 * routes its results through AdCallbackForwarder to the strategy callback held in loadCallback.
 * listener, cacheListener and loadCallback are fields overwritten per request, so one loader
 * serves one request at a time. notifySuccess copies the listeners, then stopFlow clears them and
 * stops the timer before delivery.
 */
package unnamed;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import cn.ads.demo.myadlibrary.internal.ad.bean.AdNode;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Timer;

/**
 * Runs one request over a slot's flow, one adapter per layer (chosen by the layer's platform),
 * with one of three strategies: CacheFallbackListener (one layer after the other),
 * FlowFallbackListener (one layer after the other, taking the layer's ad from AdCache when it has
 * one) and FlowFetchListener (layers in parallel, the lowest layer wins, with a timeout). The
 * result goes to listener when the request's listener is an AdStateListener, else to cacheListener;
 * the first ad delivered ends the request.
 */
public class AdFlowLoader {
    final Context context;
    AdStateListener listener;
    AdDispatcher cacheListener;
    AdNode currentNode;
    final FlowState flowState = new FlowState();
    private AdLoadCallback loadCallback;
    private final Handler handler = new Handler(Looper.getMainLooper());

    interface AdLoadCallback {
        void onFlowFailed(AdNode node, int position, AdSlot adSlot, int adType);

        void onFlowLoaded(AdNode node, NativeAdView adView, int position);
    }

    /** The parallel flow's state; its lock guards it. */
    static class FlowState {
        NativeAdView bestAd;
        /**
         * Starts at MAX_VALUE so that the first loaded layer, whatever its index, counts as lower.
         */
        int bestIndex = Integer.MAX_VALUE;
        int nextIndex;
        final Collection<Integer> pendingIndexes = new ArrayList<>();
        boolean flowDone;
        Timer timeoutTimer;
    }

    AdFlowLoader(Context context) {
        this.context = context;
    }

    /** The adapter of a platform; one line per network. */
    AbstractAdLoader createAdapter(String platform, AdNode node) {
        // String.valueOf turns a null platform into "null", which falls to default instead of
        // throwing in the switch.
        switch (String.valueOf(platform)) {
            case "appnext": return new AppnextAdAdapter(context, node);
            case "applovin": return new ApplovinNativeAdapter(context, node);
            case "admob": return new AdmobAdWrapper(context, node);
            case "adx": return new AdWrapper(context, node);
            case "facebook": return new FacebookAdAdapter(context, node);
            case "mopub": return new MopubAdAdapter(context, node);
            case "mineto": return new MinetoAdAdapter(context, node);
            default: return null;
        }
    }

    /** A request from a screen (AdConfigManager.showAd). */
    void load(AdRequest request) {
        // An AdStateListener is a display screen; any other listener is treated as a cache
        // dispatcher.
        if (request.listener instanceof AdStateListener) {
            listener = (AdStateListener) request.listener;
        } else {
            cacheListener = request.listener;
        }
        AdNode node = AdConfig.getInstance(context).getNode(request.slotId);
        // A missing node fails with "no such slot" and a refused node with "show limit reached";
        // notifyFailed reads only the AdSlot, so a null node is accepted.
        if (node == null || !AdRequest.isAllowed(context, node)) {
            notifyFailed(false, node, new AdSlot(request.slotId, node == null ? "no such slot" : "show limit reached"));
            return;
        }
        currentNode = node;
        // Parallel mode: the timer starts before any request, so request.limit ms is counted from
        // the start. For example, highFloor 3 gives pending {0,1,2} and three requests; highFloor
        // 0 or 1 gives only layer 0.
        if (request.limit > 0) {
            loadCallback = new FlowFetchListener(this);
            // All pending indexes are added while holding the lock, so another thread taking the
            // same lock never sees a partly filled set.
            synchronized (flowState) {
                flowState.timeoutTimer = new Timer(true);
                flowState.timeoutTimer.schedule(new TimeoutTask(this), request.limit);
                flowState.nextIndex = Math.max(1, request.highFloor);
                for (int i = 0; i < flowState.nextIndex; i++) {
                    flowState.pendingIndexes.add(i);
                }
                // n fixes the loop bound, so a change to nextIndex during the requests cannot
                // change how many layers start here.
                for (int i = 0, n = flowState.nextIndex; i < n; i++) {
                    requestAd("", 0, null, node, i, false, loadCallback);
                }
            }
        } else if (!request.cacheOnly && AdCache.getInstance().hasCache(node)) {
            loadCallback = new FlowFallbackListener(this);
            loadNextCache(node, 0);
        } else {
            // Default mode: layer 0 first, with the next layer tried on failure.
            requestAd("", 0, null, node, 0, false, new CacheFallbackListener(this));
        }
    }

    /** A refill of AdCache for the node (AdDisplayTask): layers 0 to flowLimit - 1, one after the other. */
    void loadAd(AdNode node, int flowLimit, boolean allowCallback, AdDispatcher dispatcher) {
        currentNode = node;
        // forCache only changes the log line; the dispatcher becomes cacheListener and receives
        // the result.
        requestAd("", 0, dispatcher, node, 0, !allowCallback, new CacheRefreshCallback(this, allowCallback, flowLimit));
    }

    /** Loads the node's layer at position with its platform's adapter; its results go to callback. */
    void requestAd(String tag, int attempt, AdDispatcher dispatcher, AdNode node, int position, boolean forCache, AdLoadCallback callback) {
        // A null dispatcher keeps the current cacheListener rather than clearing it.
        if (dispatcher != null) {
            cacheListener = dispatcher;
        }
        loadCallback = callback;
        // A position past the end of the flow is reported to callback.onFlowFailed instead of
        // throwing.
        AdSlotConfig layer = position < node.flow.size() ? node.flow.get(position) : null;
        AbstractAdLoader adapter = layer != null && AdConfigManager.isPlatformEnabled(layer.platform) ? createAdapter(layer.platform, node) : null;
        AdLog.d(AdLog.TAG, tag + "request " + node.slot_id + " layer " + position + (forCache ? " for the cache" : "") + (adapter == null ? ": no adapter" : ""));
        if (adapter == null) {
            callback.onFlowFailed(node, position, new AdSlot(node.slot_id, layer == null ? "no such layer" : "platform off or unknown: " + layer.platform), 0);
            return;
        }
        // The listener is set before loadAd, so a result the adapter reports synchronously still
        // reaches the strategy.
        adapter.setAdListener(new AdCallbackForwarder(this, node, position, callback, adapter));
        adapter.loadAd(position, layer);
    }

    /** The layer's cached ad if AdCache has one, else the layer is loaded. */
    void loadNextCache(AdNode node, int position) {
        // Uses loadCallback as it stands; load sets it to FlowFallbackListener before the first
        // call.
        AdContent cached = AdCache.getInstance().getCached(node, position);
        if (cached != null) {
            notifySuccess(true, node, cached, position);
        } else {
            requestAd("", 0, null, node, position, false, loadCallback);
        }
    }

    /** A view (banner) loaded: the strategy handles it as a loaded layer. */
    void handleAdLoaded(AdNode node, NativeAdView adView, int position) {
        loadCallback.onFlowLoaded(node, adView, position);
    }

    void reportAdInfo(AdNode node, int position, AdContent adInfo) {
        AdLog.d(AdLog.TAG, "slot " + node.slot_id + " layer " + position + " filled" + (adInfo == null ? "" : ": " + adInfo.getTitle()));
    }

    /** Delivers the ad (a native ad as its AdContent, which renders it) and ends the request. */
    void notifySuccess(boolean fromCache, AdNode node, NativeAdView adView, int position) {
        AdLog.d(AdLog.TAG, "slot " + node.slot_id + " delivers layer " + position + (fromCache ? " from the cache" : ""));
        // A native ad is delivered as its AdContent; a view that has none, such as a banner, is
        // delivered as it is.
        NativeAdView ad = adView.getAdInfo() != null ? adView.getAdInfo() : adView;
        // These copies are needed because stopFlow clears both fields; both receivers then get the
        // same ad.
        AdStateListener display = listener;
        AdDispatcher cache = cacheListener;
        stopFlow();
        if (display != null) {
            display.onView(ad);
        }
        if (cache != null) {
            cache.onView(ad);
        }
    }

    /**
     * A failure does not stop the flow: the listeners stay set, so a later success can still be
     * delivered.
     */
    void notifyFailed(boolean fromCache, AdNode node, AdSlot adSlot) {
        AdLog.d(AdLog.TAG, "slot " + adSlot.url + " failed: " + adSlot.title);
        if (listener != null) {
            listener.onSlot(adSlot);
        }
        if (cacheListener != null) {
            cacheListener.onSlot(adSlot);
        }
    }

    /** Later results of this request reach nobody. */
    void stopFlow() {
        listener = null;
        cacheListener = null;
        // Only the parallel mode creates a timer; in the other modes it is null.
        if (flowState.timeoutTimer != null) {
            flowState.timeoutTimer.cancel();
        }
    }

    /** On the timer's thread: the best ad so far is delivered now; with none, the failure, and nothing later. */
    void onTimeout() {
        synchronized (flowState) {
            // flowDone is set under the lock, so later layer results see that the flow has ended.
            flowState.flowDone = true;
            if (flowState.bestAd != null) {
                // Delivery is posted to the main thread because this runs on the timer's thread.
                handler.post(new ShowAdRunnable(this));
            } else {
                handler.post(() -> {
                    notifyFailed(false, currentNode, new AdSlot(currentNode.slot_id, "timeout"));
                    // stopFlow runs after notifyFailed, so the listeners receive the failure
                    // before they are cleared.
                    stopFlow();
                });
            }
        }
    }
}
