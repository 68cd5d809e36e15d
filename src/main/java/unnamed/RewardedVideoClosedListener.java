package unnamed;

import com.appnext.core.callbacks.OnAdClosed;

/**
 * Forwards the rewarded video close to adListener as onAdClosed.
 */
class RewardedVideoClosedListener implements OnAdClosed {
    final AppnextAdAdapter adapter;

    RewardedVideoClosedListener(AppnextAdAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onAdClosed() {
        AdLog.log(AdLog.DEBUG, "appnext_onAdClosed");
        adapter.adListener.onAdClosed();
    }
}
