/*
 * Runs the Google ad adapters end to end through AdConfigManager. show() asks for a slot, advances
 * the main looper past the delayed answers, and leaves the delivered ad in results, which the
 * first test reads in the order its slots were shown. Each event count is read once as a baseline
 * before a step and again after it, because EventTracker is a shared instance whose list may
 * already hold matching events.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;
import android.widget.FrameLayout;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import kiwi.myapplication.R;

/**
 * The AdMob and Adx adapters through AdConfigManager.showAd, over the slots 2000x of
 * stubs/standin/ad_config.json and the Google ads stand-in (ids with "nofill" fail, others fill
 * after 100 ms; a native id with "content" gives a content ad, others an app-install ad).
 */
@RunWith(RobolectricTestRunner.class)
public class GoogleAdsTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private final List<Object> results = new ArrayList<>();

    /**
     * The dispatcher that every show() passes in. Whatever it is handed ends up in results, so
     * results.get(n) is the ad of the n-th slot shown in a test.
     */
    private final AdDispatcher screen = AdMediationTest.recordInto(results);

    @Before
    public void loadConfig() throws Exception {
        AdMediationTest.loadAdConfig(app);
    }

    private void show(String slotId) {
        AdConfigManager.getInstance().showAd(app, new AdRequest.Builder(app, slotId).build(), screen);
        // 300 ms covers a network that fails at 100 ms followed by one that fills 100 ms later, at
        // 200 ms, so the ad has arrived when show returns.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
    }

    private int count(String event) {
        // Only the exact name with the "ad_sdk:" prefix is counted, so a misspelt event name gives
        // 0 rather than an error.
        return Collections.frequency(EventTracker.getInstance().getEvents(), "ad_sdk:" + event);
    }

    @Test
    public void admobAndAdxGiveABannerAnInterstitialAndBothNativeKinds() {
        int bannerFails = count("google_banner_ADMOB_BANNER_FAIL");
        int clicks = count("google_banner_ADX_BANNER_CLICK");
        int bannerShows = count("google_banner_ADX_BANNER_SHOW");
        show("20001");
        assertEquals(bannerFails + 1, count("google_banner_ADMOB_BANNER_FAIL"));
        // Because AdMob failed just above, this banner is the Adx fill, as its rendered text
        // confirms.
        NativeAdView banner = (NativeAdView) results.get(0);
        FrameLayout container = new FrameLayout(app);
        banner.renderTo(container);
        assertEquals("Banner ad adx-banner", ((TextView) container.getChildAt(0)).getText().toString());
        container.getChildAt(0).performClick();
        assertEquals(clicks + 1, count("google_banner_ADX_BANNER_CLICK"));
        assertEquals("the banner's opening is its show", bannerShows + 1, count("google_banner_ADX_BANNER_SHOW"));

        int interFails = count("google_interstitial_ADX_INTERSTITIAL_FAIL");
        int shows = count("google_interstitial_ADMOB_INTERSTITIAL_SHOW");
        show("20002");
        assertEquals(interFails + 1, count("google_interstitial_ADX_INTERSTITIAL_FAIL"));
        ((InterstitialAdWrapper) results.get(1)).show();
        // Runs whatever show() left on the main looper before the show event is counted.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(shows + 1, count("google_interstitial_ADMOB_INTERSTITIAL_SHOW"));

        show("20003");
        show("20004");
        AppInstallAdWrapper appAd = (AppInstallAdWrapper) results.get(2);
        ContentAdWrapper contentAd = (ContentAdWrapper) results.get(3);
        assertEquals("App ad admob-native", appAd.getTitle());
        assertEquals("Content ad adx-content-native", contentAd.getTitle());
        contentAd.renderTo(container);
        assertEquals("Open", ((TextView) container.findViewById(R.id.ad_cta)).getText().toString());
        // One ad per slot, so a slot that moved on to its second network was not delivered twice.
        assertEquals(4, results.size());
    }

    @Test
    public void anAdmobNativeIsKeptForTheAdmobLifetime() {
        show("20003");
        // 3600000 ms is one hour.
        AdNetworksTest.assertLifetime(results.get(0), 3600000);
    }
}
