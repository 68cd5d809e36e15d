package unnamed;

import android.app.Activity;
import android.app.AlarmManager;
import android.app.Application;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Handler;
import android.os.SystemClock;
import android.text.TextUtils;

import cn.ads.demo.myadlibrary.LoadConfigService;
import cn.ads.demo.myadlibrary.internal.ad.bean.AdNode;
import cn.ads.demo.myadlibrary.internal.sdkapp.AdPreloadService;

import com.applovin.sdk.AppLovinSdk;
import com.appnext.base.Appnext;
import com.mineto.MinetoSDK;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;

/**
 * Process-wide ad coordinator. It holds the platform switches, the battery and daily limit states,
 * and the context captured by initialize. It also schedules config loads and cache preloads.
 */
public class AdConfigManager {

    /**
     * These switches are read by isPlatformEnabled and all start true.
     */
    public static boolean appnextEnabled = true;
    public static boolean admobEnabled = true;
    public static boolean facebookEnabled = true;
    public static boolean applovinEnabled = true;
    public static boolean mopubEnabled = true;

    public Drawable iconDrawable = null;

    Context appContext;

    private String configUrl;
    private String configName;
    private Activity activity;
    private String agreementUrl;
    private String policyUrl;
    private Timer timer;

    private Handler mainHandler;

    /**
     * When false, showAd does nothing, and initialize returns right after registering the
     * lifecycle listener.
     */
    private volatile boolean adEnabled = true;

    /**
     * Stays true until the first initialize that has a non-null config url finishes.
     */
    private boolean firstInit = true;
    private String batteryStatus = "battery_normal";//battery限制，限制则为battery_off.
    private String dayStatus = "day_normal";//每日次数限制，超过则为day_off.
    private ArrayList<Object> cachedAds = new ArrayList<Object>();
    private final AdActivityLifecycleListener lifecycleListener = new AdActivityLifecycleListener(this);

    private static volatile AdConfigManager instance;

    /**
     * The instance is created lazily under the class lock, with a second null check inside so only
     * one object is built.
     */
    public static AdConfigManager getInstance() {
        if (instance == null) {
            synchronized (AdConfigManager.class) {
                if (instance == null) {
                    instance = new AdConfigManager();
                }
            }
        }
        return instance;
    }

    private AdConfigManager() {
    }

    /**
     * A PendingIntent with request code 0 and FLAG_UPDATE_CURRENT is reused, so each call replaces
     * the previous alarm.
     */
    void scheduleConfigLoad(long loadTime) {

        // 最短间隔一小时
        loadTime = loadTime <= AlarmManager.INTERVAL_HOUR ? AlarmManager.INTERVAL_HOUR : loadTime;

        // Intervals at or below one hour are raised to 3600000 ms, so 600000 becomes 3600000.
        AdLog.d(AdLog.TAG, "finally loadConfig time :" + loadTime);
        AdLog.d(AdLog.TAG_TIME, "拉取间隔时间（物理绝对时间） :" + loadTime);

        Intent intent = new Intent(appContext, AdPreloadService.class);
        intent.setAction("action_load_config");
        PendingIntent pending = PendingIntent.getService(appContext, 0, intent,
                PendingIntent.FLAG_UPDATE_CURRENT);
        AlarmManager alarm = (AlarmManager) appContext
                .getSystemService(Context.ALARM_SERVICE);
        // ELAPSED_REALTIME counts from boot, including sleep. This non-wakeup alarm is delivered
        // once the device is next awake.
        long nextAlarm = SystemClock.elapsedRealtime() + loadTime;
        alarm.set(AlarmManager.ELAPSED_REALTIME, nextAlarm, pending);
    }

    /**
     * Preloads run on the main looper. The handler is created here if initialize has not made one,
     * which needs appContext to be set.
     */
    private void preloadAd(AdNode node, int flowLimit) {
        if (mainHandler == null) {
            mainHandler = new Handler(appContext.getMainLooper());
        }
        mainHandler.post(new AdDisplayTask(this, node, flowLimit));
    }

    private void onFirstLoadConfig(List<AdNode> list) {

        // This is true at most once per stored date value, because the check also saves the new
        // date.
        boolean todayFirstLoadingConfig = checkLoadingDateChanged();

        if (todayFirstLoadingConfig) {
            PrefUtils.putBoolean(appContext, "isFirstLoadConfing", false);
            AdLog.d(AdLog.TAG, "sFirstLoadConfig = false ");
            AdLog.d(AdLog.TAG, "isSecondDay");
            for (int i = 0; i < list.size(); i++) {
                boolean isOutSideAd = list.get(i).is_outside_ad;
            }
        }
    }

    /**
     * A null or unrecognised platform name counts as enabled.
     */
    public static boolean isPlatformEnabled(String platform) {
        if ("facebook".equals(platform)) {
            return facebookEnabled;
        }
        if ("admob".equals(platform)) {
            return admobEnabled;
        }
        if ("mopub".equals(platform)) {
            return mopubEnabled;
        }
        if ("appnext".equals(platform)) {
            return appnextEnabled;
        }
        if ("applovin".equals(platform)) {
            return applovinEnabled;
        }
        return true;
    }

    /**
     * The slot's cache switch and AdRequest.isAllowed must both pass; if either fails, nothing
     * is preloaded for the slot.
     */
    private boolean isCacheAllowed(Context context, AdNode node) {

        if (AdUtils.isSlotCacheEnabled(context, node.slot_id)) {
            AdLog.d(AdLog.TAG, node.slot_id + "isWork--" + "当前的广告位缓存池功能没有被app关闭");

            if (AdRequest.isAllowed(appContext, node)) {
                AdLog.d(AdLog.TAG, node.slot_id + "isWork--" + "不受限制，执行缓存池功能");
                return true;
            } else {
                AdLog.d(AdLog.TAG, node.slot_id + "isWork--" + "已经超过控制限制，不执行缓存池功能");
                return false;
            }
        } else {
            AdLog.d(AdLog.TAG, node.slot_id + "isWork--" + "app已经关闭当前的广告位缓存池功能");
            return false;

        }

    }

    /**
     * If no date is stored, or it differs from the current one, this saves the current date and
     * returns true. A second call with the same date returns false.
     */
    private boolean checkLoadingDateChanged() {
        String lastLoadingDate = PrefUtils.getString(appContext, "LoaddingData", "");
        AdLog.d(AdLog.TAG, "lastLoadingData" + lastLoadingDate);
        AdLog.d(AdLog.TAG, "nowData" + TimeUtil.currentDayKey());
        if (AdUtils.isEmpty(lastLoadingDate) || !lastLoadingDate.equals(TimeUtil.currentDayKey())) {
            PrefUtils.putString(appContext, "LoaddingData", TimeUtil.currentDayKey());
            return true;
        } else {
            return false;
        }
    }

    /**
     * keepOutsideAdStatus
     */
    private void keepOutsideAdStatus(final List<AdNode> list) {

        // Saves open_status under the slot_id key, but only for outside ads.
        AdLog.d(AdLog.TAG, "keep outside ad open status");

        for (int i = 0; i < list.size(); i++) {
            if (list.get(i).is_outside_ad) {
                //keep outside ad status
                PrefUtils.putBoolean(appContext, list.get(i).slot_id, list.get(i).open_status);
            }
        }
    }

    /**
     * is_outside_ad ,restore info
     */
    private void restoreOutsideAdStatus(final List<AdNode> list) {

        for (int i = 0; i < list.size(); i++) {
            if (list.get(i).is_outside_ad) {
                //restore outside ad status
                list.get(i).open_status = PrefUtils.getBoolean(appContext, list.get(i).slot_id, list.get(i).open_status);
            }
        }
    }

    private void initLogging() {
        if (!AdLog.enabled) {
            return;
        }

    }

    public AdNode getCachedNode(Context ctx, String slotId) {
        return AdConfig.getInstance(ctx).getNode(slotId);
    }

    /** The ads AdCache holds for the slot. */
    public int getCachedCount(String slotId) {
        return AdCache.getInstance().getCount(slotId);
    }

    public String getBatteryStatus() {
        return batteryStatus;
    }

    public void setActivity(Activity activity) {
        this.activity = activity;
    }

    /**
     * Saves wall-clock milliseconds, so changing the device clock shifts the value.
     */
    public void recordClickTime(Context context) {
        AdLog.d(AdLog.TAG, "tester-time:" + System.currentTimeMillis());
        PrefUtils.putLong(context, "LAST_CLICK_TIME", System.currentTimeMillis());
    }

    /**
     * 广告显示入口
     *
     * @param ctx      context
     * @param request  encapsulate a ad request bean
     * @param listener ad listener
     */
    public void showAd(Context ctx, AdRequest request, AdDispatcher listener) {

        // Returns without calling the listener when ads are off or the request is null.
        if (!adEnabled) {
            AdLog.d(AdLog.TAG, "logic -->      广告关闭");
            return;
        }

        if (request != null) {
            // The load runs on a request rebuilt from the given one with this listener attached.
            new AdRequest.Builder(ctx, request).setListener(listener).build().load();
        }
    }

    public void initWithConfigName(Context ctx, String appId, String hillAppId, String accountName, String configName, String agreementUrl, String policyUrl, InitCallback callback) {
        // configName is set before initialize, so its empty check keeps this value instead of
        // overwriting it with accountName.
        this.configName = configName;
        initialize(ctx, appId, hillAppId, accountName, agreementUrl, policyUrl, callback);
    }

    /**
     * 初始化
     *
     * @param ctx          context
     * @param appId        app id
     * @param hillAppId    Mineto app id
     * @param accountName  config account name
     * @param agreementUrl agreement url
     * @param policyUrl    policy url
     * @param callback     Analytics init callback
     */
    public void initialize(Context ctx, String appId, String hillAppId, String accountName, String agreementUrl, String policyUrl, InitCallback callback) {

        // A null context throws. The one lifecycle listener is registered on the Application,
        // even when ads are disabled; a later call does not add it twice.
        if (ctx == null) {
            throw new IllegalArgumentException("init params Context is NULL");
        }


        //页面生命周期监听
        Application application = (Application) ctx.getApplicationContext();
        application.unregisterActivityLifecycleCallbacks(lifecycleListener);
        application.registerActivityLifecycleCallbacks(lifecycleListener);

        if (!adEnabled) {
            AdLog.d(AdLog.TAG, "logic -->      广告关闭");
            return;
        }

        //避免setConfigName后会再赋值
        if (AdUtils.isEmpty(this.configName)) {
            this.configName = accountName;
        }
        this.agreementUrl = agreementUrl;
        this.policyUrl = policyUrl;
        this.appContext = ctx.getApplicationContext();
        // accountName is used as the config url. loadConfig may replace it with the url from
        // ConfigUrlProvider.
        this.configUrl = accountName;

        AdLog.d(AdLog.TAG, "logic -->      广告进行初始化");
        AdLog.d(AdLog.TAG, "FB Version:5.0.0");

        if (callback != null) {
            AdEventTracker.getInstance(ctx).setCallback(callback);
        }

        //记录时间
        long initTime = PrefUtils.getLong(appContext, "first_init_time", 0L);
        // A stored 0 means unset, so the first init time is written only once.
        if (initTime == 0L) {
            PrefUtils.putLong(appContext, "first_init_time", System.currentTimeMillis());
            AdLog.d(AdLog.TAG, "logic -->      " + System.currentTimeMillis());
        }

        //初始化注册ID
        AppIdRegistrar.register(appContext, appId);

        //初始化AppNext
        Appnext.init(ctx);

        // The third-party SDK inits run on every call. Only the firstInit block below runs once.
        AppLovinSdk.initializeSdk(ctx);

        //初始化Hillmobi
        MinetoSDK.getInstance().init(appContext, hillAppId);
        MinetoSDK.getInstance().setAdDebugModel(false);
        MinetoSDK.getInstance().setGDPRStatusCheckListener(new GdprStatusListener(this));

        //首次安装
        if (firstInit) {

            // When the url is null, the method returns before firstInit is cleared, so a later
            // call retries this whole block.
            AdLog.d(AdLog.TAG, "logic -->      广告第一次初始化");

            if (configUrl == null) {
                AdLog.w(AdLog.TAG, "配置文件的url为null,请检查传入的配置！");
                AdLog.w(AdLog.TAG_TIME, "配置文件的url为null,请检查传入的配置！");
                return;

            }

            // preloadAd reuses this main-looper handler.
            mainHandler = new Handler(appContext.getMainLooper());

            //拉取配置
            startAdService("action_load_config", configUrl, firstInit, 0);

            // startAdService above used cateId 0, so it has already triggered
            // AdPreloadService.startPreload.
            Intent intent = new Intent(appContext, LoadConfigService.class);
            appContext.startService(intent);//启动服务

            //开启定时执行服务
            ServiceStarter.start(appContext.getApplicationContext());

            StartupTasks.run();

            initLogging();

            //第一次已经执行完毕。
            firstInit = false;
            //初始化定时器
            timer = new Timer();
        } else {
            AdLog.d(AdLog.TAG, "logic -->      广告第二次始化");
        }
    }

    public void startAdService(String action, String url, boolean isFirstTime, int cateId) {

        if (appContext != null) {
            Intent startIntent = new Intent();
            startIntent.setClass(appContext, AdPreloadService.class);
            startIntent.setAction(action);
            //Android 8.0后，不允许后台服务后台启动。需要使用foregroundService的服务。
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                // On API 26 and later a started foreground service must call startForeground
                // quickly, or the system stops the app.
                appContext.startForegroundService(startIntent);
            } else {
                appContext.startService(startIntent);
            }
            // Only category 0 also starts the preload.
            if (cateId == 0) {

                AdPreloadService.startPreload(appContext);
            }
        } else {
            // Before initialize sets appContext, this only logs.
            AdLog.w(AdLog.TAG, "上下文对象为空，请检查传入的Context");
        }
    }

    public Context getContext() {
        return appContext;
    }

    public void setBatteryStatus(String state) {
        batteryStatus = state;
        AdLog.d(AdLog.TAG, "mBatteryStatus:" + batteryStatus);
    }

    /**
     * show_chance 0 means only cache presence decides. For 1 to 100, the random number must also
     * be at most the chance, so chance 30 passes on 17 but not on 31. Any other chance returns
     * false.
     */
    public boolean isCacheAvailable(String slotId) {
        final AdNode node = AdConfig.getInstance(appContext).getNode(slotId);
        if (node == null) {
            AdLog.d(AdLog.TAG, "cache -->      缓存是否存在-->没有得到广告的数据");
            return false;
        }

        int chance = node.show_chance;
        AdLog.d(AdLog.TAG, "show_chance is:" + chance);
        boolean meetCondition = AdCache.getInstance().hasCache(node);
        if (chance == 0) {
            AdLog.d(AdLog.TAG, "cache -->      缓存是否存在-->默认的chance为0");
            return meetCondition;
        } else if (chance > 0 && chance <= 100) {
            int random = AdUtils.getRandomNumber();
            AdLog.d(AdLog.TAG, "cache -->      random number is " + random);

            if (random <= chance && meetCondition) {
                AdLog.d(AdLog.TAG, "cache -->      缓存是否存在-->通过了筛选");
                return true;
            }
        }
        return false;
    }

    public String getCountryCode() {
        // The default is a single space, not an empty string, so an unset code looks non-empty.
        return PrefUtils.getString(appContext, "APP_COUNTRY_CODE", " ");
    }

    public void refreshCache() {

        if (appContext == null)
            return;

        AdLog.d(AdLog.TAG, "refreshCache");
        AdLog.d(AdLog.TAG_TIME, "开始刷新缓存");
        int flowLimit = 0;
        List<AdNode> list = AdConfig.getInstance(appContext).getAdList();
        if (list == null) {
            return;
        }

        // Order matters here. Restore runs only after the first-load flag is cleared, and
        // onFirstLoadConfig may clear it for the next call.
        if (!PrefUtils.getBoolean(appContext, "isFirstLoadConfing", true)) {

            restoreOutsideAdStatus(list);
        }

        keepOutsideAdStatus(list);

        onFirstLoadConfig(list);

        for (int i = 0; i < list.size(); i++) {
            AdNode node = list.get(i);
            if (node == null) {
                AdLog.w(AdLog.TAG, "node is null,can't refresh!");
                continue;
            }

            // Only slots that are auto-load and allowed to cache get past this point.
            if (node.is_auload && isCacheAllowed(appContext, node)) {
                AdLog.d(AdLog.TAG, "is_auload==true: 开关为开slotName:  node.slot_id" + node.slot_id + node.slot_name);
            } else {
                continue;
            }

            // A full cache is topped up only when level 0 is not full and the load level is
            // normal. It then asks with the current cache level instead of the flow size.
            if (AdCache.getInstance().isFull(node)) {
                if (AdCache.getInstance().isLevelFull(node, 0)) {
                    continue;
                }

                flowLimit = AdCache.getInstance().getCacheLevel(node.slot_id);
                if (!"normal".equals(getLoadLevel())) {
                    AdLog.d(AdLog.TAG, "cache -->      缓存已满，不是都为1级广告，但是不为Normal状态，不再请求。slotName:" + "node.slot_id" + node.slot_id + node.slot_name + "CacheSize:" + node.cache_size + "缓存的广告级别为：" + flowLimit);
                    continue;
                }

            } else {
                flowLimit = node.flow.size();
            }

            preloadAd(node, flowLimit);
        }
    }

    public void loadConfig() {

        // This does nothing until initialize has set configUrl. A non-empty provider url replaces
        // it and stays for later loads.
        if (!AdUtils.isEmpty(configUrl)) {

            String config = ConfigUrlProvider.getUrl();

            if (!TextUtils.isEmpty(config)) {
                configUrl = config;
            }

            AdLog.d(AdLog.TAG, "mConfigUrl load url:" + configUrl);
            AdLog.d(AdLog.TAG_TIME, "mConfigUrl load url:" + configUrl);

            ConfigDownloader.download(appContext, configUrl, new CacheRefreshListener(this));
        }
    }

    public String getLoadLevel() {

        // Both states normal gives "normal". Either one off gives "off", so battery_off with
        // day_normal is "off". Any other mix, such as an unknown battery value, gives "low".
        if ("battery_normal".equals(batteryStatus) && "day_normal".equals(dayStatus)) {
            return "normal";
        }

        if ("battery_off".equals(batteryStatus) || "day_off".equals(dayStatus)) {
            return "off";
        }

        return "low";
    }
}
