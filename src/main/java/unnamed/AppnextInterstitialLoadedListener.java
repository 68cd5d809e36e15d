/*
 * Runs when an Appnext interstitial has loaded: it tracks and logs a FILLED event, updates the
 * owner's last-fill time and daily count in its fields and in preferences, then shows the held
 * interstitial at once.
 */
package unnamed;

import android.content.Context;

import com.appnext.ads.interstitial.Interstitial;
import com.appnext.core.callbacks.OnAdLoaded;

class AppnextInterstitialLoadedListener implements OnAdLoaded {
    final InterstitialAdManager owner;
    final Context context;
    final String slotId;
    final String sessionId;
    final Interstitial interstitial;

    AppnextInterstitialLoadedListener(InterstitialAdManager owner, Context context, String slotId, String sessionId, Interstitial interstitial) {
        this.owner = owner;
        this.context = context;
        this.slotId = slotId;
        this.sessionId = sessionId;
        this.interstitial = interstitial;
    }

    @Override
    public void adLoaded(String placementId) {
        AdEventTracker.getInstance(context).trackEvent( this.slotId + "_APPNEXT_INTERSTITIAL_FILLED", " sessionID:"+sessionId);
        AdLog.log(AdLog.TAG, this.slotId + "_APPNEXT_INTERSTITIAL_FILLED" + " sessionID:"+sessionId);
        AdLog.log(AdLog.EVENT_TAG, this.slotId + "_APPNEXT_INTERSTITIAL_FILLED" + " sessionID:"+sessionId );

        // 保存广告展示时间
        this.owner.lastShowTime = System.currentTimeMillis();
        // Same day-suffixed keys as the Admob and Adx fill paths, so all three add to one stored
        // count.
        PrefUtils.putLong(context, "admob_ad_show_last_time" + TimeUtil.currentDayKey(), this.owner.lastShowTime);
        // 增加此条广告展示次数
        this.owner.showTimes = this.owner.readShowTimes(context);
        // Read-then-increment: a stored 0 becomes 1, which is logged and written back before
        // showAd().
        this.owner.showTimes++;
        AdLog.log(AdLog.TAG, "InterstitialAd--mCurrentTime()" + this.owner.showTimes);
        PrefUtils.putInt(context, "admob_ad_show_times" + TimeUtil.currentDayKey(), this.owner.showTimes);
        interstitial.showAd();

    }


}
