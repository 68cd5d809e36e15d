/*
 * Maps an Appnext rewarded video error message to a numeric failure code for adListener.onFailed.
 */
package unnamed;

import com.appnext.core.callbacks.OnAdError;

class RewardedVideoErrorListener implements OnAdError {
    final AppnextAdAdapter adapter;

    RewardedVideoErrorListener(AppnextAdAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void adError(String s) {
        AdLog.log(AdLog.DEBUG, "appnext_adError:" + s);
        // "No Ads" gives 3, "Connection Error" gives 2 and any other text gives 1; the match is
        // exact, and a null message throws NullPointerException from the switch.
        switch (s) {
            case "No Ads":

                adapter.adListener.onFailed(3);
                break;
            case "Connection Error":

                adapter.adListener.onFailed(2);
                break;
            default:

                adapter.adListener.onFailed(1);
        }

    }
}
