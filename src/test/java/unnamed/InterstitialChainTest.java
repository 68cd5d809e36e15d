/*
 * Calls InterstitialAdManager.loadAd directly and checks it only by its effects: failure and show
 * events in EventTracker, the host activity it asks Android to start, and the day's show count in
 * preferences. The second argument to loadAd is the position in the chain to start from, so 0
 * begins with Adx and 2 with Appnext. Event counts are compared with a baseline because
 * EventTracker is a shared instance. today() starts at 0 in each test because Robolectric gives
 * each test fresh preferences.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.Collections;

import cn.ads.demo.myadlibrary.AdmobInterActivity;
import cn.ads.demo.myadlibrary.FacebookBannerActivity;
import kiwi.myapplication.R;

/**
 * The standalone interstitial chain from InterstitialAdManager.loadAd (nothing in the app calls it
 * yet), over the InterAd_Config of stubs/standin/ad_config.json: Adx (no fill), AdMob, Appnext (no
 * fill), Facebook; at most 3 shows a day.
 */
@RunWith(RobolectricTestRunner.class)
public class InterstitialChainTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private final InterstitialAdManager chain = InterstitialAdManager.getInstance();

    @Before
    public void loadConfig() throws Exception {
        AdMediationTest.loadAdConfig(app);
    }

    private void idle(long ms) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    private int count(String event) {
        return Collections.frequency(EventTracker.getInstance().getEvents(), "ad_sdk:inter_" + event);
    }

    private int today() {
        // Shows are counted under a key for the current day only, so counts stored under another
        // day's key never add to this total.
        return PrefUtils.getInt(app, "admob_ad_show_times" + TimeUtil.currentDayKey(), 0);
    }

    /** Builds the activity the chain started, as Android would. */
    private <T extends Activity> T started(Class<T> type) {
        // Robolectric only records the start. Building the activity from that same intent through
        // setup() is what runs its lifecycle, so it can show the ad.
        Intent next = shadowOf(app).getNextStartedActivity();
        assertEquals(type.getName(), next.getComponent().getClassName());
        return Robolectric.buildActivity(type, next).setup().get();
    }

    @Test
    public void aFailedNetworkMovesTheChainOnAndEachFillShowsAndCountsForToday() {
        int adxFails = count("ADX_INTERSTITIAL_FAIL");
        int shows = count("ADMOB_INTERSTITIAL_SHOW");
        chain.loadAd(app, 0);
        idle(200);
        assertEquals(adxFails + 1, count("ADX_INTERSTITIAL_FAIL"));
        // The day's count has already risen before the host activity is built and before any show
        // event.
        assertEquals(1, today());
        AdmobInterActivity host = started(AdmobInterActivity.class);
        idle(100);
        assertEquals(shows + 1, count("ADMOB_INTERSTITIAL_SHOW"));
        assertSame(host, AdmobInterActivity.getInstance());
        idle(3000);
        assertTrue("closes with its ad", host.isFinishing());

        int appnextFails = count("APPNEXT_INTERSTITIAL_FAIL");
        // Starting at 2 skips Adx and AdMob: Appnext fails and Facebook fills, shown in
        // FacebookBannerActivity.
        chain.loadAd(app, 2);
        idle(100);
        assertEquals(appnextFails + 1, count("APPNEXT_INTERSTITIAL_FAIL"));
        FacebookBannerActivity banner = started(FacebookBannerActivity.class);
        idle(100);
        ViewGroup container = banner.findViewById(R.id.facebook_banner_container);
        assertEquals(View.VISIBLE, container.getVisibility());
        assertEquals("Banner ad facebook-inter", ((TextView) container.getChildAt(0)).getText().toString());
        assertEquals("the Facebook fill counts under the same day key", 2, today());
        banner.onBackPressed();
        assertTrue(banner.isFinishing());
    }

    @Test
    public void onlyTodaysShowsCountAgainstTheDailyMaximum() {
        String yesterday = LocalDate.now().minusDays(1).format(DateTimeFormatter.BASIC_ISO_DATE);
        // Yesterday's key, in yyyyMMdd form, holds 3 shows, the daily maximum, which would block
        // the load if it were read as today's.
        PrefUtils.putInt(app, "admob_ad_show_times" + yesterday, 3);
        // An id without "nofill" makes the first entry, Adx, fill, so the chain stops there.
        AdConfig.getInstance(app).getConfigData().interAdConfig.interFlow.get(0).get(0).slotId = "adx-inter";
        int shows = count("ADX_INTERSTITIAL_SHOW");
        chain.loadAd(app, 0);
        idle(200);
        assertEquals("the Adx ad shows at once", shows + 1, count("ADX_INTERSTITIAL_SHOW"));
        assertEquals(1, today());

        // Today is now at the maximum of 3, so the next load shows nothing and the count stays at
        // 3.
        PrefUtils.putInt(app, "admob_ad_show_times" + TimeUtil.currentDayKey(), 3);
        chain.loadAd(app, 0);
        idle(200);
        assertEquals(shows + 1, count("ADX_INTERSTITIAL_SHOW"));
        assertEquals(3, today());
    }

    @Test
    public void theChainLoadsNothingWhileTheLastShowIsNewerThanTheInterval() {
        // intervalTime counts seconds. With 60, the second load right after a show is refused,
        // while a last show 61000 ms back lets the third load through.
        AdConfig.getInstance(app).getConfigData().interAdConfig.intervalTime = 60;
        chain.loadAd(app, 1);
        idle(200);
        chain.loadAd(app, 1);
        idle(200);
        assertEquals(1, today());
        PrefUtils.putLong(app, "admob_ad_show_last_time" + TimeUtil.currentDayKey(), System.currentTimeMillis() - 61000);
        chain.loadAd(app, 1);
        idle(200);
        assertEquals(2, today());
    }
}
