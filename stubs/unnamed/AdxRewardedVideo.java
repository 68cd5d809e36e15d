/* Stand-in for the Google Mobile Ads SDK (AdMob and Ad Exchange), under the names the app uses (see README): the members the app calls. */
package unnamed;

import android.content.Context;

/** The rewarded video ad: loads as AdmobStandIn says (the listener is read when the answer comes). */
public class AdxRewardedVideo {
    private RewardedVideoCallback listener;

    public AdxRewardedVideo(Context context) {
    }

    public void setRewardedVideoAdListener(RewardedVideoCallback listener) {
        this.listener = listener;
    }

    public void loadAd(String adUnitId) {
        AdmobStandIn.answer(adUnitId, () -> listener.onRewardedVideoAdLoaded(), code -> listener.onRewardedVideoAdFailedToLoad(code));
    }
}
