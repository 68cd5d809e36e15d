package unnamed;

import com.appnext.core.callbacks.OnAdClicked;

/**
 * Forwards a rewarded video click to adListener as onAdClicked.
 */
class RewardedVideoClickedListener implements OnAdClicked {
    final AppnextAdAdapter adapter;

    RewardedVideoClickedListener(AppnextAdAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void adClicked() {
        AdLog.log(AdLog.DEBUG, "appnext_adClicked");
        adapter.adListener.onAdClicked();
    }
}
