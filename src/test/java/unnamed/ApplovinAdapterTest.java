/*
 * Covers the AppLovin native layer through showAd, reusing AdMediationTest's config setup and
 * recording dispatcher. Event counts are read before each request and compared after. Network loss
 * is simulated by clearing the active NetworkInfo through the ConnectivityManager shadow, either
 * before the request or right after it, which gives two different failure points.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.applovin.nativeAds.AppLovinNativeAd;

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
 * The AppLovin native layer through AdConfigManager.showAd, on the AppLovin stand-in (it fills after
 * 100 ms, or fails with -103 while there is no network): slot 30001 is AppLovin alone, 30002 is
 * AppLovin then Appnext.
 */
@RunWith(RobolectricTestRunner.class)
public class ApplovinAdapterTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private final List<Object> results = Collections.synchronizedList(new ArrayList<>());

    private final AdDispatcher screen = AdMediationTest.recordInto(results);

    @Before
    public void loadConfig() throws Exception {
        AdMediationTest.loadAdConfig(app);
    }

    private void show(String slotId) {
        AdConfigManager.getInstance().showAd(app, new AdRequest.Builder(app, slotId).build(), screen);
    }

    private void idle(long ms) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    private int count(String event) {
        return Collections.frequency(EventTracker.getInstance().getEvents(), "ad_sdk:" + event);
    }

    @Test
    public void anAppLovinNativeAdIsLoadedPrecachedAndDelivered() {
        int requests = count("applovin_APPLOVIN_NATIVE_REQUEST");
        int filled = count("applovin_APPLOVIN_NATIVE_FILLED");
        show("30001");
        // The request event is logged during showAd itself, before any idling.
        assertEquals(requests + 1, count("applovin_APPLOVIN_NATIVE_REQUEST"));
        idle(100);
        // 100 ms later the fill event is logged and exactly one result has arrived.
        assertEquals(filled + 1, count("applovin_APPLOVIN_NATIVE_FILLED"));
        assertEquals(1, results.size());
        AppLovinNativeAdWrapper ad = (AppLovinNativeAdWrapper) results.get(0);
        assertTrue(ad.getAdObject() instanceof AppLovinNativeAd);
        // The wrapper carries the library's AppLovinNativeAd object and the ad's 4.5 rating.
        assertEquals(4.5, ad.rating, 0);

        FrameLayout container = new FrameLayout(app);
        ad.renderTo(container);
        assertEquals("AppLovin native ad 1", ((TextView) container.findViewById(R.id.ad_title)).getText().toString());
        // The call-to-action is "Install", not the app's default ad_cta text that the Appnext
        // native ad shows.
        assertEquals("Install", ((TextView) container.findViewById(R.id.ad_cta)).getText().toString());
    }

    @Test
    public void anAdWhoseImagesCannotBePrecachedFailsItsLayerAndTheFlowGoesOn() {
        show("30002");
        // The network goes after the load was asked: the ad comes, its images can't be fetched.
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        // The failed precache counts as a failed layer. Within 300 ms the slot's next layer
        // delivers its ad, and nothing comes from the AppLovin layer.
        idle(300);
        assertEquals(1, results.size());
        assertEquals("Native ad after-applovin", ((AdContent) results.get(0)).getTitle());
    }

    @Test
    public void withoutANetworkTheAppLovinLayerFailsAndTheFlowGoesOn() {
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        int fails = count("applovin_then_appnext_APPLOVIN_NATIVE_FAIL");
        show("30002");
        idle(300);
        // With no network from the start, the AppLovin layer logs one fail event under the slot
        // name applovin_then_appnext, and the next layer fills.
        assertEquals(fails + 1, count("applovin_then_appnext_APPLOVIN_NATIVE_FAIL"));
        assertEquals(1, results.size());
        assertEquals("Native ad after-applovin", ((AdContent) results.get(0)).getTitle());

        // Slot 30001 has only the AppLovin layer. With no network the flow runs out, and the
        // failure AdSlot with the slot id in url becomes the second result.
        show("30001");
        idle(300);
        assertEquals(2, results.size());
        AdSlot failure = (AdSlot) results.get(1);
        assertEquals("30001", failure.url);
        assertEquals("ad flow is add over ,but not get the data", failure.title);
    }
}
