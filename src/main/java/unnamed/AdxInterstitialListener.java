/*
 * Turns the callbacks of one interstitial load into tracker events and logs keyed by slot id and
 * session id, and shows the ad as soon as it fills. A failure calls the owning
 * InterstitialAdManager's loadAd with the retry count plus one. A fill writes the owner's
 * last-fill time and daily count to its fields and to preferences under the same keys the Admob
 * and Appnext listeners use, then shows the held interstitial. A close is only logged.
 */
package unnamed;

import android.content.Context;

class AdxInterstitialListener extends InterstitialAdListenerBase{
    final InterstitialAdManager owner;
    final Context context;
    final String slotId;
    final String sessionId;
    final int retryCount;
    final AdmobInterstitial interstitial;

    AdxInterstitialListener(InterstitialAdManager owner, Context context, String slotId, String sessionId, int retryCount, AdmobInterstitial interstitial) {
        this.owner = owner;
        this.context = context;
        this.slotId = slotId;
        this.sessionId = sessionId;
        this.retryCount = retryCount;
        this.interstitial = interstitial;
    }

    @Override
    public void onAdClosed() {
        super.onAdClosed();
        AdLog.log(AdLog.TAG, "InterstitialAd--onAdClosed()");

    }


    @Override
    public void onAdFailed(int error) {
        super.onAdFailed(error);

        AdEventTracker.getInstance(context).trackEvent( slotId + "_ADX_INTERSTITIAL_FAIL", " sessionID:"+sessionId);
        // Here the error code goes into the TAG log; the EVENT_TAG log and the tracker event carry
        // only the slot and session.
        AdLog.log(AdLog.TAG, slotId + "_ADX_INTERSTITIAL_FAIL:" +error+" sessionID:"+sessionId );
        AdLog.log(AdLog.EVENT_TAG, slotId + "_ADX_INTERSTITIAL_FAIL"+" sessionID:"+sessionId );

        // 尝试加载下一条广告
        this.owner.loadAd(context, retryCount + 1);

    }

    @Override
    public void onAdClicked() {
        super.onAdClicked();
        AdLog.log(AdLog.TAG, slotId + "_ADX_INTERSTITIAL_CLICK"+" sessionID:"+sessionId);
        AdLog.log(AdLog.EVENT_TAG, slotId + "_ADX_INTERSTITIAL_CLICK" +" sessionID:"+sessionId);
        AdEventTracker.getInstance(context).trackEvent(slotId + "_ADX_INTERSTITIAL_CLICK", " sessionID:"+sessionId);


    }

    @Override
    public void onAdShown() {
        super.onAdShown();
        AdEventTracker.getInstance(context).trackEvent(slotId + "_ADX_INTERSTITIAL_SHOW", " sessionID:"+sessionId);
        // Logs the owner's showTimes as the last fill set it, so it reflects the latest count
        // stored for the day.
        AdLog.log(AdLog.TAG, slotId + "_ADX_INTERSTITIAL_SHOW_" + owner.showTimes + " sessionID:"+sessionId);
        AdLog.log(AdLog.EVENT_TAG, slotId + "_ADX_INTERSTITIAL_SHOW"+" sessionID:"+sessionId );

    }

    @Override
    public void onAdFilled() {
        super.onAdFilled();

        // 保存广告展示时间
        this.owner.lastShowTime = System.currentTimeMillis();
        PrefUtils.putLong(context, "admob_ad_show_last_time" + TimeUtil.currentDayKey(), this.owner.lastShowTime);
        // 增加此条广告展示次数
        this.owner.showTimes = this.owner.readShowTimes(context);
        // Same read-then-increment as the other fill paths: a stored 4 becomes 5 and is written
        // under the day-suffixed key.
        this.owner.showTimes++;
        PrefUtils.putInt(context, "admob_ad_show_times" + TimeUtil.currentDayKey(), this.owner.showTimes);
        // The timestamp and count are saved before show(), and the FILLED event is tracked only
        // after show() returns.
        interstitial .show();
        AdEventTracker.getInstance(context).trackEvent(slotId + "_ADX_INTERSTITIAL_FILLED", " sessionID:"+sessionId);
        AdLog.log(AdLog.TAG, slotId + "_ADX_INTERSTITIAL_FILLED_" + this.owner.showTimes + " sessionID:"+sessionId);
        AdLog.log(AdLog.EVENT_TAG, slotId + "_ADX_INTERSTITIAL_FILLED" + " sessionID:"+sessionId);

    }
}
