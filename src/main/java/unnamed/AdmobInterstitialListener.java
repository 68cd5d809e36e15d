/*
 * Turns the callbacks of one interstitial load into tracker events and logs tagged with the slot
 * id and session id. A failure asks the owning InterstitialAdManager to load again with the retry
 * count raised by one. A fill updates the owner's last-fill time and daily count, both in its
 * fields and in preferences, before the interstitial is stored and AdmobInterActivity is started.
 * A close is passed on to the running AdmobInterActivity, if there is one.
 */
package unnamed;

import android.content.Context;

import cn.ads.demo.myadlibrary.AdmobInterActivity;

/**
 * Wraps the callbacks of one load. Unlike the Adx listener, a fill does not show the ad here.
 * Instead the interstitial is handed to AdStateStore, and AdmobInterActivity shows it from there.
 */
class AdmobInterstitialListener extends InterstitialAdListenerBase {
    final InterstitialAdManager owner;
    final Context context;
    final String slotId;
    final String sessionId;
    final String errorText;
    /**
     * Attempt number of the load this listener belongs to; a failure passes retryCount + 1 to
     * loadAd, so a listener built with 0 requests attempt 1.
     */
    final int retryCount;
    final AdxInterstitial interstitial;

    AdmobInterstitialListener(InterstitialAdManager owner, Context context, String slotId, String sessionId, String errorText, int retryCount, AdxInterstitial interstitial) {
        this.owner = owner;
        this.context = context;
        this.slotId = slotId;
        this.sessionId = sessionId;
        this.errorText = errorText;
        this.retryCount = retryCount;
        this.interstitial = interstitial;
    }

    @Override
    public void onAdClosed() {
        super.onAdClosed();
        AdLog.log(AdLog.TAG, "InterstitialAd--onAdClosed()");
        // getInstance() can return null when no AdmobInterActivity instance is registered; the
        // check keeps a close with no activity from throwing.
        if (AdmobInterActivity.getInstance() != null) {
            AdmobInterActivity.getInstance().onInterstitialClosed();
        }
    }


    @Override
    public void onAdFailed(int error) {
        super.onAdFailed(error);
        AdEventTracker.getInstance(context).trackEvent( slotId + "_ADMOB_INTERSTITIAL_FAIL", " sessionID:"+sessionId);
        // The numeric error code goes only into the TAG log; the EVENT_TAG log carries the fixed
        // errorText without it.
        AdLog.log(AdLog.TAG, slotId + "_ADMOB_INTERSTITIAL_FAIL:" + errorText + " sessionID:"+sessionId+ "--"+error);
        AdLog.log(AdLog.EVENT_TAG, slotId + "_ADMOB_INTERSTITIAL_FAIL:" + errorText + " sessionID:"+sessionId );
        // 加载下一条广告
        this.owner.loadAd(context, retryCount + 1);

    }

    @Override
    public void onAdClicked() {
        super.onAdClicked();
        AdLog.log(AdLog.TAG, slotId + "_ADMOB_INTERSTITIAL_CLICK" +" sessionID:"+sessionId);
        AdLog.log(AdLog.EVENT_TAG, slotId + "_ADMOB_INTERSTITIAL_CLICK"+" sessionID:"+sessionId );
        AdEventTracker.getInstance(context).trackEvent(slotId + "_ADMOB_INTERSTITIAL_CLICK", " sessionID:"+sessionId);
    }

    @Override
    public void onAdShown() {
        super.onAdShown();
        AdEventTracker.getInstance(context).trackEvent(slotId + "_ADMOB_INTERSTITIAL_SHOW", " sessionID:"+sessionId);
        // showTimes here is whatever the latest fill in onAdFilled left on the owner, not a count
        // kept by this callback.
        AdLog.log(AdLog.TAG, slotId  + "_ADMOB_INTERSTITIAL_SHOW_" + this.owner.showTimes + " sessionID:"+sessionId);
        AdLog.log(AdLog.EVENT_TAG, slotId + "_ADMOB_INTERSTITIAL_SHOW"+" sessionID:"+sessionId );

    }

    @Override
    public void onAdFilled() {
        super.onAdFilled();
        AdEventTracker.getInstance(context).trackEvent(slotId + "_ADMOB_INTERSTITIAL_FILLED", " sessionID:"+sessionId);
        // 保存广告展示时间
        this.owner.lastShowTime = System.currentTimeMillis();
        // The preference key is suffixed with TimeUtil.currentDayKey(), and the Adx and Appnext
        // fill paths write the same keys, so the stored time and count are shared by all three
        // networks.
        PrefUtils.putLong(context, "admob_ad_show_last_time" + TimeUtil.currentDayKey(), this.owner.lastShowTime);
        // 增加此条广告展示次数
        this.owner.showTimes = this.owner.readShowTimes(context);
        // The count is re-read through readShowTimes before incrementing instead of trusting the
        // in-memory field; if 2 is read, 3 is kept in showTimes and written back on the next line.
        this.owner.showTimes++;
        AdLog.log(AdLog.TAG, slotId + "_ADMOB_INTERSTITIAL_FILLED_" + this.owner.showTimes + " sessionID:"+sessionId);
        PrefUtils.putInt(context, "admob_ad_show_times" + TimeUtil.currentDayKey(), this.owner.showTimes);
        // The interstitial is stored under the single AdStateStore.KEY, so each fill replaces the
        // one stored before it.
        AdStateStore.getInstance(context).put(AdStateStore.KEY, interstitial);
        // The interstitial is put in the store before the activity is started, so it is already
        // there when the activity launches.
        AdmobInterActivity.start(context);
        AdLog.log(AdLog.TAG, slotId + "_ADMOB_INTERSTITIAL_FILLED_" + TimeUtil.currentDayKey()+" sessionID:"+sessionId);
        AdLog.log(AdLog.EVENT_TAG, slotId + "_ADMOB_INTERSTITIAL_FILLED"+" sessionID:"+sessionId);

    }
}
