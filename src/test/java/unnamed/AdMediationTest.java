package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.appnext.banners.BannerView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import cn.ads.demo.myadlibrary.internal.ad.bean.AdNode;
import cn.ads.demo.myadlibrary.internal.sdkapp.AdPreloadService;
import kiwi.myapplication.R;
import standin.StandInServer;

/**
 * The ad library from its starts: the splash's AdManager2.initialize, AdPreloadService (the
 * config alarm's target) and AdManager2.showAd, over the ad config of stubs/standin/ad_config.json and the
 * Appnext stand-in (ids with "nofill" fail, with "slow" answer after 10 s, others after 100 ms).
 */
@RunWith(RobolectricTestRunner.class)
public class AdMediationTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private final List<Object> results = Collections.synchronizedList(new ArrayList<>());

    private final AdDispatcher screen = recordInto(results);

    /** A screen's listener that records what a request delivers into the list. */
    static AdDispatcher recordInto(List<Object> results) {
        return new AdDispatcher() {
            @Override
            public void onSlot(AdSlot adSlot) {
                results.add(adSlot);
            }
    
            @Override
            public void onInterstitial(InterstitialAdWrapper ad) {
                results.add(ad);
            }
    
            @Override
            public void onView(NativeAdView view) {
                results.add(view);
            }

            @Override
            public void onRewardedVideo(RewardedVideoAdWrapper video) {
                results.add(video);
            }
    };
    }

    @Before
    public void loadConfig() throws Exception {
        loadAdConfig(RuntimeEnvironment.getApplication());
    }

    /** Starts the ad system as the app does (MyApp, then the config alarm) and waits for its config. */
    public static void loadAdConfig(Application app) throws Exception {
        RemoteConfigTest.startStandIn();
        Intent alarm = new Intent(app, AdPreloadService.class).setAction("action_load_config");
        Robolectric.buildService(AdPreloadService.class, alarm).create().startCommand(0, 1);
        RemoteConfigTest.await(() -> AdConfig.getInstance(app).getConfigData() != null);
    }

    private void idle(long ms) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    private void show(AdRequest.Builder request) {
        AdManager2.getInstance().showAd(app, request.build(), screen);
    }

    private AdRequest.Builder slot(String slotId) {
        return new AdRequest.Builder(app, slotId);
    }

    private String title(Object ad) {
        return ((AdContent) ad).getTitle();
    }

    private int count(String event) {
        return Collections.frequency(EventTracker.getInstance().getEvents(), "ad_sdk:" + event);
    }

    @Test
    public void theAdConfigIsFetchedStoredAndItsReloadScheduled() {
        assertTrue(StandInServer.requests.stream().anyMatch(r -> r.getRequestURI().getPath().equals("/ad_config.json")));
        AdNode node = AdConfig.getInstance(app).getNode("10001");
        assertEquals("waterfall", node.slot_name);
        assertEquals("nofill-second", node.flow.get(1).key);
        assertEquals(1, node.flow.get(1).adClickEnable);
        assertEquals(1800000L, AdConfig.getInstance(app).getCacheTime());
        assertTrue(PrefUtils.getString(app, "ad_config").contains("\"slot_id\":\"10001\""));

        ShadowAlarmManager alarms = shadowOf((AlarmManager) app.getSystemService(Context.ALARM_SERVICE));
        ShadowAlarmManager.ScheduledAlarm reload = alarms.getNextScheduledAlarm();
        assertEquals(AlarmManager.ELAPSED_REALTIME, reload.type);
        assertEquals(SystemClock.elapsedRealtime() + 2 * 3600000L, reload.triggerAtTime, 1000);
        Intent next = shadowOf(reload.operation).getSavedIntent();
        assertEquals(AdPreloadService.class.getName(), next.getComponent().getClassName());
        assertEquals("action_load_config", next.getAction());
    }

    @Test
    public void aSlotAdComesAsANativeViewAfterTheLayersBeforeItFailedInTurn() {
        int fails = count("waterfall_APPNEXT_NATIVE_FAIL");
        show(slot("10001"));
        idle(100);
        assertEquals(fails + 1, count("waterfall_APPNEXT_NATIVE_FAIL"));
        assertTrue(results.isEmpty());
        idle(200);
        assertEquals(fails + 2, count("waterfall_APPNEXT_NATIVE_FAIL"));
        assertEquals(1, results.size());
        NativeAdView ad = (NativeAdView) results.get(0);
        assertEquals("Native ad third", ad.getTitle());

        FrameLayout container = new FrameLayout(app);
        List<String> clicks = new ArrayList<>();
        ad.setOnAdClickListener(() -> clicks.add("click"));
        ad.setOnCancelAdListener(() -> clicks.add("close"));
        ad.renderTo(container);
        assertEquals("Native ad third", ((TextView) container.findViewById(R.id.ad_title)).getText().toString());
        assertEquals(app.getString(R.string.ad_cta), ((TextView) container.findViewById(R.id.ad_cta)).getText().toString());
        ad.getView().performClick();
        container.findViewById(R.id.ad_close).performClick();
        assertEquals(List.of("click", "close"), clicks);
    }

    @Test
    public void aSlotWhoseLayersAllFailOrThatIsUnknownGivesAFailure() {
        show(slot("10002"));
        idle(300);
        assertEquals(1, results.size());
        AdSlot failure = (AdSlot) results.get(0);
        assertEquals("10002", failure.url);
        assertEquals("ad flow is add over ,but not get the data", failure.title);

        show(slot("99999"));
        assertEquals("99999", ((AdSlot) results.get(1)).url);
    }

    @Test
    public void anInterstitialIsDeliveredShownAndCountedAgainstTheDailyLimit() {
        show(slot("10003"));
        idle(200);
        InterstitialAdWrapper interstitial = (InterstitialAdWrapper) results.get(0);
        int shows = count("interstitial_APPNEXT_INTERSTITIAL_SHOW");
        interstitial.show();
        idle(100);
        assertEquals(shows + 1, count("interstitial_APPNEXT_INTERSTITIAL_SHOW"));

        // daily_times is 1: the slot gives nothing more today.
        show(slot("10003"));
        idle(200);
        assertEquals(2, results.size());
        assertEquals("10003", ((AdSlot) results.get(1)).url);
    }

    @Test
    public void aRewardedSlotGivesAScreensListenerItsVideoAfterAFailedLayer() {
        show(slot("10007"));
        idle(200);
        assertEquals(1, results.size());
        assertTrue(results.get(0) instanceof RewardedVideoAdWrapper);
    }

    @Test
    public void theParallelFlowDeliversTheLowestLayerThatFilled() {
        int requests = count("parallel_APPNEXT_NATIVE_REQUEST");
        show(slot("10004").setLimit(60000).setHighFloor(2));
        idle(200);
        assertTrue("layer 1 filled but layer 0 is still loading", results.isEmpty());
        idle(10000);
        assertEquals(1, results.size());
        assertEquals("Native ad slow-first", title(results.get(0)));
        assertEquals("highFloor layers at once, none after a fill", requests + 2, count("parallel_APPNEXT_NATIVE_REQUEST"));
    }

    @Test
    public void onTheParallelFlowsTimeoutTheBestAdSoFarIsDeliveredAndNothingAfterIt() throws Exception {
        show(slot("10004").setLimit(300).setHighFloor(2));
        idle(200);
        assertTrue(results.isEmpty());
        RemoteConfigTest.await(() -> !results.isEmpty());
        assertEquals("Native ad second", title(results.get(0)));
        idle(10000);
        assertEquals(1, results.size());
    }

    @Test
    public void atTheParallelFlowsTimeoutWithNoAdTheFailureComesAndNoLateAd() throws Exception {
        show(slot("10004").setLimit(300));
        RemoteConfigTest.await(() -> !results.isEmpty());
        assertEquals("10004", ((AdSlot) results.get(0)).url);
        idle(10000);
        assertEquals(1, results.size());
    }

    @Test
    public void adsLoadedAheadAreTakenFromTheCacheAndExpire() {
        AdManager2 manager = AdManager2.getInstance();
        idle(200);
        assertTrue(manager.isCacheAvailable("10005"));
        int requests = count("preload_APPNEXT_NATIVE_REQUEST");
        show(slot("10005"));
        assertEquals("Native ad preload-native", title(results.get(0)));
        assertEquals(requests, count("preload_APPNEXT_NATIVE_REQUEST"));
        assertFalse(manager.isCacheAvailable("10005"));

        AdPreloadService.startPreload(app);
        idle(200);
        assertTrue(manager.isCacheAvailable("10005"));
        idle(AdConfig.getInstance(app).getCacheTime() + 1000);
        assertFalse(manager.isCacheAvailable("10005"));
    }

    @Test
    public void aLaterConfigFetchRefreshesTheCacheOnceAndKeepsAnOutsideSlotsStoredStatus() throws Exception {
        idle(200);
        show(slot("10005"));
        int requests = count("preload_APPNEXT_NATIVE_REQUEST");
        // 10006 is an outside slot: the status stored at an earlier fetch stands over the config's.
        PrefUtils.putBoolean(app, "10006", false);
        Robolectric.buildService(AdPreloadService.class, new Intent(app, AdPreloadService.class).setAction("action_load_config")).create().startCommand(0, 2);
        RemoteConfigTest.await(() -> count("preload_APPNEXT_NATIVE_REQUEST") > requests);
        assertEquals(requests + 1, count("preload_APPNEXT_NATIVE_REQUEST"));
        assertFalse(AdConfig.getInstance(app).getNode("10006").open_status);
    }

    @Test
    public void theScreensCachesKeepABannerAndAnInterstitialUntilTaken() {
        InterstitialCache views = InterstitialCache.getInstance(app);
        views.preloadIfAbsent("10006", 0, 0);
        idle(200);
        assertTrue(views.contains("10006"));
        NativeAdView banner = views.take("10006");
        assertTrue(banner.getView() instanceof BannerView);
        assertNull(views.take("10006"));

        NativeAdCache interstitials = NativeAdCache.getInstance(app);
        interstitials.preloadIfAbsent("10003");
        idle(200);
        assertNotNull(interstitials.take("10003"));
        assertNull(interstitials.take("10003"));
    }
}
