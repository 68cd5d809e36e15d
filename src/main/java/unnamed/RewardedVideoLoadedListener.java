/*
 * On a successful rewarded video load, wraps the RewardedVideo captured at construction, together
 * with the adapter's context and slot, and passes the new wrapper to adListener.onRewardedVideo.
 */
package unnamed;

import com.appnext.ads.fullscreen.RewardedVideo;
import com.appnext.core.callbacks.OnAdLoaded;

class RewardedVideoLoadedListener implements OnAdLoaded {
    final AppnextAdAdapter adapter;
    final RewardedVideo video;

    RewardedVideoLoadedListener(AppnextAdAdapter adapter, RewardedVideo video) {
        this.adapter = adapter;
        this.video = video;
    }

    @Override
    public void adLoaded(String s) {
        AdLog.log(AdLog.DEBUG, "appnext_adLoaded");
        adapter.adListener.onRewardedVideo(new RewardedVideoAdWrapper(adapter.context, video, adapter.adNode));
    }
}
