package com.mineto.ad.action;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.mineto.interstitial.InterstitialAdActivity;
import com.mineto.interstitial.InterstitialListener;
import com.mineto.interstitial.InterstitialManager;
import com.mineto.sdk.ad.model.AdConfig;
import com.mineto.sdk.ad.model.AdCreative;
import com.mineto.sdk.ad.model.PrivacyConfig;
import com.mineto.sdk.ad.preload.AdRequest;
import com.mineto.sdk.ad.preload.RequestQueue;
import com.mineto.sdk.ad.redirect.RedirectFollower;
import com.mineto.sdk.ad.redirect.RedirectListener;
import com.mineto.sdk.ad.redirect.RedirectRequest;
import com.mineto.sdk.image.ImageLoader;
import com.mineto.sdk.url.UrlBuilder;
import com.mineto.sdk.util.BrowserUtils;
import com.mineto.sdk.util.Logger;

import java.util.List;

/**
 * 扩展广告点击逻辑
 */
public class AdClickHandler {


    private volatile static AdClickHandler instance;

    private Context context;

    private AdClickHandler(){
        // The context is read once, when the first instance is built.
        context = ContextHolder.getInstance().getContext();
    }
    public static AdClickHandler getInstance() {
        if (instance == null) {
            synchronized (AdClickHandler.class) {
                if (instance == null) {
                    instance = new AdClickHandler();
                }
            }
        }
        return instance;
    }


    public void openInterstitial(AdCreative adCreative, AdConfig adConfig, PrivacyConfig privacyConfig, InterstitialListener l){

        Intent intent = new Intent(context, InterstitialAdActivity.class);

        // The stored context is not shown to be an Activity, so the activity is started in a new
        // task.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

        try{
            intent.putExtra("ad_creative", adCreative);
            intent.putExtra("ad_config", adConfig);
            intent.putExtra("ad_privacy", privacyConfig);

            // Registered before sending so the listener is in place when the activity starts; the
            // catch below undoes it.
            InterstitialManager.getInstance().register(adCreative.getAdId(), l);
            // Request code 0 with FLAG_UPDATE_CURRENT reuses one PendingIntent for this activity,
            // and each call replaces the previous extras.
            PendingIntent.getActivity(context, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT).send();

        } catch (PendingIntent.CanceledException e){

            Logger.logError(e);
            //如果发生异常立刻消除注册的observer
            InterstitialManager.getInstance().unregister(adCreative.getAdId());
        }
    }

    public void openUrl(String url){
        BrowserUtils.open(context, url);

    }
    public void openStore(String url, int type, String packageName) {

        // Only type 1 with a package name opens the store; everything else goes to the browser.
        if (type == 1 && !TextUtils.isEmpty(packageName)){

            RedirectFollower redirectFollower = new RedirectFollower(new RedirectRequest(url), new RedirectListener() {
                @Override
                public void onFailure(String errorDescription) {
                    Logger.log("redirect failure:"+errorDescription);

                }

                @Override
                public void onSuccess(String url, String redirectUrl) {

                    Logger.log("redirect success:"+redirectUrl);

                }
            } );

            // The redirect result is only logged; the store opens at once without waiting for it.
            redirectFollower.follow();

            String storeUrl = url;
            if (!TextUtils.isEmpty(packageName)){

                storeUrl = "https://play.google.com/store/apps/details?id="+packageName;
            }

            BrowserUtils.Store.launch(context, storeUrl, true);

        } else {
            openUrl(url);
        }
    }


    public void preloadUrl(String name, String redirectUrl, AdRequest.Callback callback){

        AdRequest request = new AdRequest(ContextHolder.getInstance().getContext(),callback);
        request.setUrl(redirectUrl);
        RequestQueue.getInstance().add(name, request);
    }
    public void preloadUrls(List<String> urls){

        ReportSender.getInstance().send(urls);
    }

    public boolean isExpired(int expire, long time){
        // True while at most expire minutes have passed since time: expire 30, 10 minutes elapsed
        // gives 1800000 >= 600000. The product is int arithmetic, valid for expire up to 35791.
        return expire*60*1000>=System.currentTimeMillis()-time;
    }


    public void loadImage(String url){
        // No view and no listener, so this only fills the disk cache.
        ImageLoader.get(context).create(UrlBuilder.buildImage(url)).load(null);
    }
}
