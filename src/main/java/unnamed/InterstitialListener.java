package unnamed;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAdListener;

/**
 * Forwards Facebook interstitial callbacks to the owning adapter, logging each event with slot
 * name, slot id and session key.
 */
class InterstitialListener implements InterstitialAdListener {
    final FacebookAdAdapter owner;

    InterstitialListener(FacebookAdAdapter owner) {
        this.owner = owner;
    }

    public void onAdClicked(Ad ad) {
        AdLog.log(AdLog.EVENT_TAG, this.owner.adNode.slot_name + "_FACEBOOK_INTERSTITIAL_AD_CLICK  Ad id:" + this.owner.adNode.slot_id + "sessionId" + this.owner.sessionKey);
        Analytics.getInstance(this.owner.context).logEvent(this.owner.adNode.slot_name + "_FACEBOOK_INTERSTITIAL_AD_CLICK", "  Ad id:" + this.owner.adNode.slot_id + "sessionId" + this.owner.sessionKey);
        // Clicks reach nativeAdData's click listener only when both exist; otherwise the miss is
        // just logged.
        if(this.owner.nativeAdData != null && this.owner.nativeAdData.clickListener != null) {
            this.owner.nativeAdData.clickListener.onClick();
        } else {
            AdLog.log(AdLog.TAG, "facebook adapter mOnAdClickListener == null ");
        }

    }

    public void onAdLoaded(Ad ad) {
        // The wrapper takes owner.interstitialAd as it is when the load completes.
        InterstitialAdWrapper wrapper = new InterstitialAdWrapper(this.owner.context, this.owner.interstitialAd, this.owner.adNode);
        Analytics.getInstance(this.owner.context).logEvent(this.owner.adNode.slot_name + "_FACEBOOK_INTERSTITIAL_AD_FILLED", "  Ad id:" + this.owner.adNode.slot_id + "sessionId" + this.owner.sessionKey);
        AdLog.log(AdLog.EVENT_TAG, this.owner.adNode.slot_name + "_FACEBOOK_INTERSTITIAL_AD_FILLED  Ad id:" + this.owner.adNode.slot_id + "sessionId" + this.owner.sessionKey);
        // Unlike the other listeners, this one tolerates a missing load listener and only logs.
        if(this.owner.listener != null) {
            this.owner.listener.onAdLoaded(wrapper);
        } else {
            AdLog.log(AdLog.TAG, "onAdLoadlistener is null, full ad no callback");
        }

    }

    public void onError(Ad ad, AdError error) {
        // The owner handles the error before the failure is logged and reported.
        this.owner.handleError(error);
        AdLog.log(AdLog.TAG, "facebook request error:" + error.getErrorMessage());
        AdLog.log(AdLog.EVENT_TAG, this.owner.adNode.slot_name + "_FACEBOOK_INTERSTITIAL_AD_REQUEST_FAIL  Ad id:" + this.owner.adNode.slot_id + "sessionId" + this.owner.sessionKey);
        Analytics.getInstance(this.owner.context).logEvent(this.owner.adNode.slot_name + "_FACEBOOK_INTERSTITIAL_AD_REQUEST_FAIL", "  Ad id:" + this.owner.adNode.slot_id + "sessionId" + this.owner.sessionKey);
    }

    public void onInterstitialDismissed(Ad ad) {
        // The dismiss listener is optional.
        if(this.owner.dismissListener != null) {
            this.owner.dismissListener.onDismiss();
        }

    }

    /**
     * No action here; impressions are reported from onLoggingImpression.
     */
    public void onInterstitialDisplayed(Ad ad) {
    }

    public void onLoggingImpression(Ad ad) {
        AdLog.log(AdLog.EVENT_TAG, this.owner.adNode.slot_name + "_FACEBOOK_INTERSTITIAL_AD_SHOW  Ad id:" + this.owner.adNode.slot_id + "sessionId" + this.owner.sessionKey);
        Analytics.getInstance(this.owner.context).logEvent(this.owner.adNode.slot_name + "_FACEBOOK_INTERSTITIAL_AD_SHOW", "  Ad id:" + this.owner.adNode.slot_id + "sessionId" + this.owner.sessionKey);
    }
}
