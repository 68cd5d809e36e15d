package unnamed;

import com.appnext.core.callbacks.OnVideoEnded;

/**
 * Forwards the end of rewarded playback to adListener as onVideoCompleted.
 */
class RewardedVideoEndedListener implements OnVideoEnded {
    final AppnextAdAdapter adapter;

    RewardedVideoEndedListener(AppnextAdAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void videoEnded() {
        AdLog.log(AdLog.DEBUG, "appnext_videoEnded");
        adapter.adListener.onVideoCompleted();
    }
}
