/*
 * One shared instance walks the chain by index. loadAd reads the stored config, checks the daily
 * limits, then builds the platform's ad with listeners that are given this manager and the index.
 * An unknown platform moves to the next index right here. The limit keys carry the current day
 * key, so the count starts again each day.
 */
package unnamed;

import android.content.Context;

import cn.ads.demo.myadlibrary.FacebookBannerActivity;

import com.appnext.ads.interstitial.Interstitial;

import java.util.List;
import java.util.UUID;

/**
 * The standalone interstitial chain of the config's InterAd_Config: loadAd(ctx, index) loads the
 * network of inter_flow[index] (its first entry) and shows what fills; a failure loads index + 1.
 * Every fill counts in today's show times ("admob_ad_show_times" + day key), and the chain loads
 * nothing once today's count reaches max_show_time, while the last show ("admob_ad_show_last_time"
 * + day key) is newer than interval_time seconds, or while the config disables it.
 */
public class InterstitialAdManager {
    private static final InterstitialAdManager instance = new InterstitialAdManager();
    long lastShowTime;
    int showTimes;

    public static InterstitialAdManager getInstance() {
        return instance;
    }

    /** Today's count of shown interstitials. */
    public int readShowTimes(Context context) {
        // A missing key reads as 0, so a new day starts with no shows.
        return PrefUtils.getInt(context, "admob_ad_show_times" + TimeUtil.currentDayKey(), 0);
    }

    public void loadAd(Context context, int index) {
        RemoteConfig config = AdConfig.getInstance(context).getConfigData();
        RemoteConfig.InterAdConfig inter = config == null ? null : config.interAdConfig;
        // Any missing link gives a null group, which ends the chain below: no config, no
        // InterAd_Config, disabled, no flow, or an index past the flow's end.
        List<RemoteConfig.InterAdSlot> group = inter == null || !inter.enabled || inter.interFlow == null
                || index >= inter.interFlow.size() ? null : inter.interFlow.get(index);
        // With no stored time, the default of 0 makes the gap the full epoch time, which passes
        // any interval; interval_time 60 needs 60,000 ms since the last show.
        long sinceLastShow = System.currentTimeMillis() - PrefUtils.getLong(context, "admob_ad_show_last_time" + TimeUtil.currentDayKey(), 0L);
        // inter is non-null whenever group is, so the limit checks only run when it is set; for
        // example, max_show_time 3 with 3 shows today stops the chain.
        if (group == null || group.isEmpty() || readShowTimes(context) >= inter.maxShowTime || sinceLastShow < inter.intervalTime * 1000L) {
            AdLog.log(AdLog.TAG, "InterstitialAd--chain ends at " + index);
            return;
        }
        // Only the group's first entry is tried at this index; the others are ignored.
        RemoteConfig.InterAdSlot slot = group.get(0);
        // A new session id for each attempt, passed to every listener of that attempt.
        String sessionId = UUID.randomUUID().toString();
        // String.valueOf turns a null platform into "null", which falls to default instead of
        // throwing in the switch.
        switch (String.valueOf(slot.platform)) {
            case "adx": {
                AdmobInterstitial interstitial = new AdmobInterstitial(context);
                interstitial.setAdUnitId(slot.slotId);
                interstitial.setAdListener(new AdxInterstitialListener(this, context, slot.slotName, sessionId, index, interstitial));
                interstitial.loadAd();
                break;
            }
            case "admob": {
                AdxInterstitial interstitial = new AdxInterstitial(context);
                interstitial.setAdUnitId(slot.slotId);
                interstitial.setAdListener(new AdmobInterstitialListener(this, context, slot.slotName, sessionId, slot.slotId, index, interstitial));
                interstitial.loadAd();
                break;
            }
            case "appnext": {
                Interstitial interstitial = new Interstitial(context, slot.slotId);
                interstitial.setOnAdLoadedCallback(new AppnextInterstitialLoadedListener(this, context, slot.slotName, sessionId, interstitial));
                interstitial.setOnAdOpenedCallback(new AppnextInterstitialOpenedListener(this, context, slot.slotName, sessionId));
                interstitial.setOnAdClickedCallback(new AppnextInterstitialClickListener(this, slot.slotName, sessionId, context));
                interstitial.setOnAdClosedCallback(new AppnextInterstitialClosedListener(this, sessionId));
                interstitial.setOnAdErrorCallback(new AppnextInterstitialErrorListener(this, context, slot.slotName, sessionId, slot.slotId, index));
                interstitial.loadAd();
                break;
            }
            case "facebook":
                // This platform shows through an activity that receives the index, so the chain
                // can go on from there.
                FacebookBannerActivity.start(context, slot.slotId, slot.slotName, sessionId, index);
                break;
            default:
                // The recursion ends once the index passes the flow's end, because the group is
                // then null.
                loadAd(context, index + 1);
        }
    }
}
