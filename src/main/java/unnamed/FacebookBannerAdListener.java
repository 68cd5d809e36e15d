/*
 * Drives a banner ad shown by FacebookBannerActivity. It reads and updates the activity's state
 * through the activity's static accessors, stores per-day show time and show count in preferences,
 * and sends each ad outcome to AdEventTracker and to both AdLog channels. On failure it asks
 * InterstitialAdManager to load the next ad index and closes the activity; on load it puts the
 * AdView into the activity's container.
 */
package unnamed;

import android.view.View;

import cn.ads.demo.myadlibrary.FacebookBannerActivity;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdListener;
import com.facebook.ads.AdView;

/**
 * Shows a Facebook banner inside FacebookBannerActivity. Every callback logs under the activity's
 * ad tag and session id, and placementId appears only in the failure log lines.
 */
public class FacebookBannerAdListener implements AdListener {
    /**
     * Set once in the constructor; the activity is reached through its static accessors for all of
     * its state.
     */
    final FacebookBannerActivity activity;
    final String placementId;
    final AdView adView;

    public FacebookBannerAdListener(FacebookBannerActivity activity, String placementId, AdView adView) {
        this.activity = activity;
        this.placementId = placementId;
        this.adView = adView;
    }

    /**
     * Asks for the next ad index before closing the activity: with index 2 the manager is asked
     * for index 3. It uses the application context, so the request outlives the finished activity.
     */
    public void onError(Ad ad, AdError adError) {
        AdLog.log(AdLog.MAIN, "facebook request error:" + adError.getErrorMessage());
        AdEventTracker.getInstance(FacebookBannerActivity.getContext(this.activity)).trackEvent(FacebookBannerActivity.getAdTag(this.activity) + "_FACEBOOK_INTERSTITIAL_BANNER_AD_REQUEST_FAIL", " sessionID:" + FacebookBannerActivity.getSessionId(this.activity));
        AdLog.log(AdLog.MAIN, FacebookBannerActivity.getAdTag(this.activity) +"_FACEBOOK_INTERSTITIAL_BANNER_AD_REQUEST_FAIL_"+placementId+" sessionID:" + FacebookBannerActivity.getSessionId(this.activity));
        AdLog.log(AdLog.EVENT, FacebookBannerActivity.getAdTag(this.activity) + "_FACEBOOK_INTERSTITIAL_BANNER_AD_REQUEST_FAIL_"+placementId+" sessionID:" + FacebookBannerActivity.getSessionId(this.activity));
        InterstitialAdManager.getInstance().loadAd(FacebookBannerActivity.getContext(this.activity).getApplicationContext(), FacebookBannerActivity.getAdIndex(this.activity) + 1);
        this.activity.finish();
    }

    @Override
    public void onAdLoaded(Ad ad) {
        // Both preference keys end with the current day key, so each day keeps its own last show
        // time and show count.
        FacebookBannerActivity.setLastShowTime(this.activity, System.currentTimeMillis());
        PrefUtils.putLong(FacebookBannerActivity.getContext(this.activity), "admob_ad_show_last_time" + TimeUtil.currentDayKey(), FacebookBannerActivity.getLastShowTime(this.activity));
        // The show count is reloaded from storage, raised by increaseShowTimes and then written
        // back under the day's key.
        FacebookBannerActivity.setShowTimes(this.activity, this.activity.readShowTimes(FacebookBannerActivity.getContext(this.activity)));
        FacebookBannerActivity.increaseShowTimes(this.activity);
        AdLog.log(AdLog.MAIN, "InterstitialAd--mCurrentTime()" + FacebookBannerActivity.getShowTimes(this.activity));
        PrefUtils.putInt(FacebookBannerActivity.getContext(this.activity), "admob_ad_show_times" + TimeUtil.currentDayKey(), FacebookBannerActivity.getShowTimes(this.activity));
        // The container is emptied first so it holds only this AdView, and is made visible before
        // the view is added.
        FacebookBannerActivity.getAdContainer(this.activity).removeAllViews();
        FacebookBannerActivity.getAdContainer(this.activity).setVisibility(View.VISIBLE);
        FacebookBannerActivity.getAdContainer(this.activity).addView(adView);
        AdEventTracker.getInstance(FacebookBannerActivity.getContext(this.activity)).trackEvent(FacebookBannerActivity.getAdTag(this.activity) + "_FACEBOOK_INTERSTITIAL_BANNER_AD_FILLED", " sessionID:" + FacebookBannerActivity.getSessionId(this.activity));
        AdLog.log(AdLog.MAIN, FacebookBannerActivity.getAdTag(this.activity) +"_FACEBOOK_INTERSTITIAL_BANNER_AD_FILLED_"+TimeUtil.currentDayKey()+" sessionID:" + FacebookBannerActivity.getSessionId(this.activity));
        AdLog.log(AdLog.EVENT, FacebookBannerActivity.getAdTag(this.activity) +"_FACEBOOK_INTERSTITIAL_BANNER_AD_FILLED sessionID:" + FacebookBannerActivity.getSessionId(this.activity));
    }

    /**
     * Records the click in both log channels and in the event tracker, tagged with the session id.
     */
    public void onAdClicked(Ad ad) {
        AdLog.log(AdLog.MAIN, FacebookBannerActivity.getAdTag(this.activity) + "_FACEBOOK_INTERSTITIAL_BANNER_AD_CLICK sessionID:" + FacebookBannerActivity.getSessionId(this.activity));
        AdLog.log(AdLog.EVENT, FacebookBannerActivity.getAdTag(this.activity) +"_FACEBOOK_INTERSTITIAL_BANNER_AD_CLICK sessionID:" + FacebookBannerActivity.getSessionId(this.activity));
        AdEventTracker.getInstance(FacebookBannerActivity.getContext(this.activity)).trackEvent(FacebookBannerActivity.getAdTag(this.activity) + "_FACEBOOK_INTERSTITIAL_BANNER_AD_CLICK", " sessionID:" + FacebookBannerActivity.getSessionId(this.activity));
    }

    /**
     * The main log line carries the day key instead of the session id.
     */
    public void onLoggingImpression(Ad ad) {
        AdEventTracker.getInstance(FacebookBannerActivity.getContext(this.activity)).trackEvent(FacebookBannerActivity.getAdTag(this.activity) + "_FACEBOOK_INTERSTITIAL_BANNER_AD_SHOW", " sessionID:" + FacebookBannerActivity.getSessionId(this.activity));
        AdLog.log(AdLog.MAIN,FacebookBannerActivity.getAdTag(this.activity) +"_FACEBOOK_INTERSTITIAL_BANNER_AD_SHOW_"+TimeUtil.currentDayKey());
        AdLog.log(AdLog.EVENT, FacebookBannerActivity.getAdTag(this.activity) +"_FACEBOOK_INTERSTITIAL_BANNER_AD_SHOW sessionID:" + FacebookBannerActivity.getSessionId(this.activity));
    }
}
