/*
 * Holds a rewarded video from Appnext, Facebook or Adx together with its AdNode and Context; each
 * constructor sets just one of the three ad fields and a fresh random UUID as request id.
 */
package unnamed;

import android.content.Context;

import cn.ads.demo.myadlibrary.internal.ad.bean.AdNode;

import com.appnext.ads.fullscreen.RewardedVideo;
import com.facebook.ads.RewardedVideoAd;

import java.util.UUID;

public class RewardedVideoAdWrapper {

    private RewardedVideoAd fbRewardedVideo;
    private AdxRewardedVideo adxRewardedVideo;
    private RewardedVideo appnextRewardedVideo;

    /**
     * Set anew in every constructor, so two wrappers built from the same video and node still get
     * different ids.
     */
    private String requestId;
    private AdNode adNode;
    private Context context;

    public RewardedVideoAdWrapper(Context mContext, RewardedVideo rewardedVideo, AdNode adNode) {
        this.appnextRewardedVideo = rewardedVideo;
        this.context = mContext;
        requestId = UUID.randomUUID().toString();
        this.adNode = adNode;
    }

    public RewardedVideoAdWrapper(Context mContext, RewardedVideoAd rewardedVideoAd, AdNode adNode) {
        this.fbRewardedVideo = rewardedVideoAd;
        this.adxRewardedVideo = null;
        this.context = mContext;
        requestId = UUID.randomUUID().toString();
        this.adNode = adNode;
    }

    public RewardedVideoAdWrapper(Context context, AdxRewardedVideo adxRewardedVideo, AdNode adNode) {
        this.adxRewardedVideo = adxRewardedVideo;
        this.context = context;
        requestId = UUID.randomUUID().toString();
        this.adNode = adNode;
    }
}
