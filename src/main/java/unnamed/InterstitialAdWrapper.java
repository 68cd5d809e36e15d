/*
 * Wraps an interstitial from any of five networks, together with its AdNode and Context, so
 * callers can show it through one method. Each constructor sets one network field and a fresh
 * random UUID as request id, leaving the other fields null. show() calls the first non-null ad in
 * a fixed order, then records the show for the node's slot through AdFrequencyManager and drops
 * the context reference.
 */
package unnamed;

import android.content.Context;

import cn.ads.demo.myadlibrary.internal.ad.bean.AdNode;

import com.appnext.ads.interstitial.Interstitial;
import com.facebook.ads.InterstitialAd;

import java.util.UUID;

public class InterstitialAdWrapper {

    private InterstitialAd fbInterstitial;
    private AdxInterstitial adxInterstitial;
    private Interstitial appnextInterstitial;
    private com.mineto.interstitial.InterstitialAd hillsInterstitial;

    private AdmobInterstitial admobInterstitial;

    private String requestId;
    private AdNode adNode;
    private Context context;


    public InterstitialAdWrapper(Context context, com.mineto.interstitial.InterstitialAd hillsInterstitial, AdNode adNode) {
        this.hillsInterstitial = hillsInterstitial;
        this.adxInterstitial = null;
        this.context = context;
        requestId = UUID.randomUUID().toString();
        this.adNode = adNode;
    }

    public InterstitialAdWrapper(Context mContext, Interstitial interstitial, AdNode adNode) {
        this.appnextInterstitial = interstitial;
        this.context = mContext;
        requestId = UUID.randomUUID().toString();
        this.adNode = adNode;
    }

    public InterstitialAdWrapper(Context context, AdxInterstitial adxInterstitial, AdNode adNode) {
        this.adxInterstitial = adxInterstitial;
        this.context = context;
        requestId = UUID.randomUUID().toString();
        this.adNode = adNode;
    }
    public InterstitialAdWrapper(Context mContext, InterstitialAd interstitialAd, AdNode adNode) {
        this.fbInterstitial = interstitialAd;
        this.adxInterstitial = null;
        this.context = mContext;
        requestId = UUID.randomUUID().toString();
        this.adNode = adNode;
    }

    public InterstitialAdWrapper(Context context, AdmobInterstitial admobInterstitial, AdNode adNode) {
        this.admobInterstitial = admobInterstitial;
        this.context = context;
        requestId = UUID.randomUUID().toString();
        this.adNode = adNode;
    }

    /**
     * Returns the UUID string made at construction; each wrapper gets its own, even for the same
     * AdNode.
     */
    public String getRequestId() {
        return requestId;
    }


    /**
     * 显示广告并存储广告位显示时间
     */
    public void show() {

        // The network is chosen by the first non-null field in the order Facebook, Adx, Appnext,
        // Admob, hillsInterstitial; since each constructor sets a single field, only one can
        // match.
        if (fbInterstitial != null) {
            fbInterstitial.show();
        } else if(adxInterstitial != null){
            adxInterstitial.show();
        } else if(appnextInterstitial != null){
            appnextInterstitial.showAd();
        } else if(admobInterstitial!=null){
            admobInterstitial.show();
        }else if(hillsInterstitial!=null){
            hillsInterstitial.showAd();
        }

        AdLog.logAd(AdLog.TAG, "存储广告位显示时间：" + adNode.slot_id);

        // Two recordShow overloads run for the same slot_id: one with the node's frequency and
        // daily_times, the other with flow_daily_times.
        AdFrequencyManager.recordShow(context, adNode.slot_id, adNode.frequency, adNode.daily_times);
        AdFrequencyManager.recordShow(context, adNode.slot_id, adNode.flow_daily_times);

        // The context is cleared after recording, so the wrapper does not keep it past the show.
        context = null;

    }


}
