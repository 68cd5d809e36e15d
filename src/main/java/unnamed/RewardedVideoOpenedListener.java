/*
 * Reports the opening of an Appnext rewarded video to adListener.onShown, after a debug log.
 */
package unnamed;

import com.appnext.core.callbacks.OnAdOpened;

class RewardedVideoOpenedListener implements OnAdOpened {
    final AppnextAdAdapter adapter;

    RewardedVideoOpenedListener(AppnextAdAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void adOpened() {
        AdLog.log(AdLog.DEBUG, "appnext_adOpened");
        adapter.adListener.onShown();
    }
}
