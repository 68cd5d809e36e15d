/*
 * Tests single ad-network adapters through the same showAd path and config setup as
 * AdMediationTest. Deliveries are recorded in Screen, a list that is also a full AdStateListener.
 * Before each test, the static AdClickHandler instance is cleared by reflection and the config is
 * loaded. Tests idle the looper for networks that answer on timers and poll with await for the
 * ones served over HTTP. They then check delivered types, "ad_sdk:" event counts, click order and
 * how long each ad stays unexpired.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static unnamed.RemoteConfigTest.await;

import android.app.Application;
import android.os.Looper;
import android.view.MotionEvent;
import android.widget.FrameLayout;

import com.mineto.ad.action.AdClickHandler;
import com.mineto.banner.BannerView;
import com.mineto.interstitial.InterstitialAdActivity;
import com.mopub.mobileads.MoPubView;

import cn.ads.demo.myadlibrary.internal.sdkapp.AdPreloadService;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;


/**
 * The Facebook, MoPub and com.mineto adapters through AdConfigManager.showAd, over the slots of
 * stubs/standin/ad_config.json: the Facebook and MoPub stand-ins fail ids with "nofill" and
 * answer after 100 ms; com.mineto ads come from the stand-in server.
 */
@RunWith(RobolectricTestRunner.class)
public class AdNetworksTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private final Screen screen = new Screen();
    private final List<String> clicks = new ArrayList<>();

    /** Records what a request delivers, as a screen's listener gets it. */
    static class Screen extends ArrayList<Object> implements AdStateListener {
        /**
         * Only deliveries and onFailed record anything. An error code is stored as an Integer
         * beside the ad objects, so index reads expect no failure to have come in before the ad.
         */
        public void onSlot(AdSlot adSlot) { add(adSlot); }
        public void onView(NativeAdView view) { add(view); }
        public void onInterstitial(InterstitialAdWrapper ad) { add(ad); }
        public void onRewardedVideo(RewardedVideoAdWrapper ad) { add(ad); }
        public void onFailed(int errorCode) { add(errorCode); }
        public void onShown() { }
        public void onAdClicked() { }
        public void onAdClosed() { }
        public void onVideoStarted() { }
        public void onVideoCompleted() { }
        public void onRewarded(AdxRewardedAd ad) { }
    }

    @Before
    public void loadConfig() throws Exception {
        // AdClickHandler keeps the context it first saw, which would be an earlier test's app.
        Field handler = AdClickHandler.class.getDeclaredField("instance");
        handler.setAccessible(true);
        // The field is static, so it is read and set with a null target.
        handler.set(null, null);
        AdMediationTest.loadAdConfig(app);
    }

    private static void idle(long ms) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    /** Asks for the slot's ad as a screen does (an AdDispatcher). */
    private void show(String slotId) {
        // This dispatcher does not override onRewardedVideo, so rewarded requests pass screen
        // itself instead.
        AdConfigManager.getInstance().showAd(app, new AdRequest.Builder(app, slotId).build(), new AdDispatcher() {
            public void onSlot(AdSlot adSlot) { screen.add(adSlot); }
            public void onInterstitial(InterstitialAdWrapper ad) { screen.add(ad); }
            public void onView(NativeAdView view) { screen.add(view); }
        });
    }

    private int count(String event) {
        return Collections.frequency(EventTracker.getInstance().getEvents(), "ad_sdk:" + event);
    }

    /** Renders the native ad into a container, as a screen does, and idles until its impression. */
    private NativeAdView render(Object ad, long ms) {
        NativeAdView view = (NativeAdView) ad;
        // The listener records the ad's title, so the order of clicks across several ads can be
        // asserted.
        view.setOnAdClickListener(() -> clicks.add(view.getTitle()));
        view.renderTo(new FrameLayout(app));
        // ms is 0 where the SHOW event follows rendering at once, and 100 for the MoPub native ad.
        idle(ms);
        return view;
    }

    /** The ad is kept for its network's lifetime, and no longer. */
    static void assertLifetime(Object ad, long ms) {
        // For a 3,600,000 ms lifetime, the ad must still be valid at 3,599,000 ms and expired at
        // 3,601,000 ms, so expiry falls in a two-second window around the lifetime.
        idle(ms - 1000);
        assertFalse(((AdContent) ad).isExpired());
        idle(2000);
        assertTrue(((AdContent) ad).isExpired());
    }

    @Test
    public void aFacebookNativeNoFillFallsToTheNextLayerAndTheAdReportsTouchClickAndExpires() {
        int fails = count("FB_NATIVE_FAIL");
        show("40001");
        idle(100);
        // The fail event is matched without a slot-name prefix, unlike the request, fill, show and
        // click events below.
        assertEquals(fails + 1, count("FB_NATIVE_FAIL"));
        assertTrue(screen.isEmpty());
        idle(100);
        // Both layers log their request under the slot's name, so the count covers the failed
        // layer and the one that filled 100 ms later.
        assertEquals(2, count("fb_native_FB_NATIVE_REQUEST"));
        assertEquals(1, count("fb_native_FB_NATIVE_FILLED"));
        NativeAdView ad = render(screen.get(0), 0);
        assertEquals("Advertiser fb-native", ad.getTitle());
        assertEquals(1, count("fb_native_FB_NATIVE_SHOW"));

        // A down touch on the ad view must store the current time under LAST_CLICK_TIME, within
        // one second.
        ad.getView().dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0, 0, 0));
        assertEquals(System.currentTimeMillis(), PrefUtils.getLong(app, "LAST_CLICK_TIME", 0L), 1000);
        ad.getView().performClick();
        assertEquals(List.of("Advertiser fb-native"), clicks);
        assertEquals(1, count("fb_native_FB_NATIVE_CLICK"));
        assertLifetime(ad, 3600000);
    }

    @Test
    public void aFacebookBatchHandsOnOneAdAndItsNoFillEndsTheFlow() {
        show("40002");
        idle(300);
        AdSlot failure = (AdSlot) screen.get(0);
        assertEquals("FB_NO_MATCH_ADS", failure.title);
        assertEquals("No fill", failure.extra);
        // The failure AdSlot carries FB_NO_MATCH_ADS as title and the network's message in extra.
        // Only one request is logged, so the slot's later layers are never asked.
        assertEquals("the next layer is not tried", 1, count("fb_nomatch_FB_NATIVE_REQUEST"));
        assertEquals(1, screen.size());

        show("40003");
        idle(100);
        // Only the first ad of the loaded batch, "fb-batch 1", is delivered, with one fill event.
        assertEquals("Advertiser fb-batch 1", ((NativeAdView) screen.get(1)).getTitle());
        assertEquals(1, count("fb_batch_FB_NATIVE_FILLED"));

        // A screen's AdStateListener (no cache listener set) gets the same failure.
        AdConfigManager.getInstance().showAd(app, new AdRequest.Builder(app, "40002").build(), screen);
        idle(300);
        assertEquals("FB_NO_MATCH_ADS", ((AdSlot) screen.get(2)).title);
    }

    @Test
    public void facebookInterstitialsShowAndRewardedVideosReachAnAdStateListener() {
        show("40004");
        idle(100);
        assertEquals(1, count("fb_interstitial_FACEBOOK_INTERSTITIAL_AD_FILLED"));
        ((InterstitialAdWrapper) screen.get(0)).show();
        // idle(0) runs only tasks already due, which is enough for the show event.
        idle(0);
        assertEquals(1, count("fb_interstitial_FACEBOOK_INTERSTITIAL_AD_SHOW"));

        AdConfigManager.getInstance().showAd(app, new AdRequest.Builder(app, "40005").build(), screen);
        idle(100);
        assertTrue(screen.get(1) instanceof RewardedVideoAdWrapper);
    }

    @Test
    public void moPubBannersAndNativesLoadReportShowsAndClicksAndExpire() {
        show("40011");
        idle(100);
        // The first banner layer fails at 100 ms, and the next one delivers a MoPubView 100 ms
        // later with its SHOW event already logged.
        assertEquals(1, count("mopub_banner_MOPUB_BANNER_FAIL"));
        idle(100);
        NativeAdView banner = (NativeAdView) screen.get(0);
        assertTrue(banner.getView() instanceof MoPubView);
        assertEquals(1, count("mopub_banner_MOPUB_BANNER_SHOW"));
        banner.setOnAdClickListener(() -> clicks.add("banner"));
        banner.getView().performClick();
        assertEquals(1, count("mopub_banner_MOPUB_BANNER_CLICK"));

        show("40012");
        idle(100);
        NativeAdView ad = render(screen.get(1), 100);
        assertEquals(1, count("mopub_native_MOPUB_NATIVE_SHOW"));
        ad.getView().performClick();
        // The banner's click comes first in the list, so both listeners fired once each, in click
        // order.
        assertEquals(List.of("banner", "MoPub ad mopub-native"), clicks);
        assertEquals(1, count("mopub_native_MOPUB_NATIVE_CLICK"));
        assertLifetime(ad, 2700000);
    }

    @Test
    public void moPubAdsLoadedAheadKeepToTheSlotsCacheSize() {
        AdPreloadService.startPreload(app);
        idle(200);
        // Even after 200 ms of preloading, the slot's cache holds one ad.
        assertEquals(1, AdConfigManager.getInstance().getCachedCount("40013"));
    }

    @Test
    public void minetoBannersInterstitialsAndNativesComeFromItsServer() throws Exception {
        show("40021");
        // These ads come from the server over HTTP, so delivery is awaited by polling, not by
        // idling.
        await(() -> screen.size() == 1);
        assertTrue(((NativeAdView) screen.get(0)).getView() instanceof BannerView);
        assertEquals(1, count("mineto_banner_MINETO_BANNER_FILLED"));

        show("40022");
        await(() -> screen.size() == 2);
        ((InterstitialAdWrapper) screen.get(1)).show();
        // Showing this interstitial starts InterstitialAdActivity, read back as the next started
        // activity.
        assertEquals(InterstitialAdActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());

        show("40023");
        await(() -> screen.size() == 3);
        // One native layer failed before the delivered ad, which is titled "Example News".
        assertEquals(1, count("mineto_native_MINETO_NATIVE_FAIL"));
        NativeAdView ad = render(screen.get(2), 0);
        assertEquals("Example News", ad.getTitle());
        assertEquals(1, count("mineto_native_MINETO_NATIVE_SHOW"));
        ad.getView().performClick();
        assertEquals(1, count("mineto_native_MINETO_NATIVE_CLICK"));
        assertLifetime(ad, 2700000);
    }
}
