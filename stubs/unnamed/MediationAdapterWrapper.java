/* Stand-in for an AppLovin SDK internal, under the name the app uses (see README): the members the app calls. */
package unnamed;

import com.applovin.impl.sdk.CoreSdk;
import com.applovin.impl.sdk.SdkLogger;
import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdListener;
import com.applovin.mediation.adapter.MaxAdapter;
import com.applovin.mediation.adapter.listeners.MaxAdViewAdapterListener;
import com.applovin.mediation.adapter.listeners.MaxInterstitialAdapterListener;
import com.applovin.mediation.adapter.listeners.MaxRewardedAdapterListener;
import com.applovin.mediation.adapter.listeners.MaxSignalCollectionListener;
import com.applovin.mediation.adapter.parameters.MaxAdapterResponseParameters;

import java.util.concurrent.atomic.AtomicBoolean;

/** Wraps one mediated network's adapter: its loads, shows and signals, reported to a listener. */
class MediationAdapterWrapper {
    final SdkLogger logger = new SdkLogger();
    final AdListenerBridge listenerBridge = new AdListenerBridge(this);
    final AtomicBoolean hasLoadResult = new AtomicBoolean();
    final AtomicBoolean hasLoadStarted = new AtomicBoolean();
    CoreSdk sdk;
    AdSpec adapterSpec;
    String adUnitId;
    String adapterName;
    MaxAd mediatedAd;
    MaxAdapter adapter;
    MaxAdapterResponseParameters responseParameters;

    void markDisabled(String reason) {
        logger.a("MediationAdapterWrapper", adapterName + " disabled: " + reason);
    }

    void failSignalCollection(String error, MaxSignalCollectionListener callback) {
        callback.onSignalCollectionFailed(error);
    }

    static void notifySignalCollected(MediationAdapterWrapper wrapper, String signal, MaxSignalCollectionListener callback) {
        callback.onSignalCollected(signal);
    }

    /** Fails a load that got no result in time. */
    class TimeoutTask implements Runnable {
        public void run() {
            AdListenerBridge.notifyLoadFailed(listenerBridge, "timeout", -5101);
        }
    }

    interface Listener extends MaxAdListener {
        /** The ad unit failed to load. */
        void a(String adUnitId, int errorCode, String message);

        /** The ad failed to display. */
        void a(MaxAd ad, int errorCode, String message);
    }

    static class AdListenerBridge implements MaxAdViewAdapterListener, MaxInterstitialAdapterListener, MaxRewardedAdapterListener {
        final MediationAdapterWrapper adapterWrapper;
        Listener listener;

        AdListenerBridge(MediationAdapterWrapper adapterWrapper) {
            this.adapterWrapper = adapterWrapper;
        }

        static void notifyLoadFailed(AdListenerBridge bridge, String callName, int errorCode) {
            new AdLoadFailedNotifier(bridge, errorCode, callName).run();
        }

        static void notifyDisplayFailed(AdListenerBridge bridge, String callName, int errorCode) {
            new AdLoadFailedDispatchTask(bridge, errorCode, callName).run();
        }
    }
}
