/*
 * Exercises the ad SDK end to end under Robolectric against the HTTP server started by
 * RemoteConfigTest.startStandIn, whose received exchanges StandInServer.requests records. Each
 * test loads a banner, interstitial or native ad with the shared Events recorder as its listener.
 * It then waits with RemoteConfigTest.await for callbacks or requests to arrive and asserts the
 * exact callback order and the tracking, image and redirect requests by method and URI. setUp
 * clears AdClickHandler's cached instance and re-initialises the SDK singleton with app id app1
 * before every test, so one test's application does not leak into the next.
 */
package com.mineto;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static unnamed.RemoteConfigTest.await;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;

import com.mineto.ad.action.AdClickHandler;
import com.mineto.banner.BannerAdListener;
import com.mineto.banner.BannerView;
import com.mineto.interstitial.InterstitialAd;
import com.mineto.interstitial.InterstitialAdActivity;
import com.mineto.interstitial.InterstitialAdListener;
import com.mineto.interstitial.InterstitialManager;
import com.mineto.nativead.NativeAd;
import com.mineto.nativead.NativeAdListener;
import com.mineto.sdk.ad.model.AdCreative;
import com.mineto.sdk.image.ImageLoader;
import com.mineto.sdk.url.UrlBuilder;
import com.sun.net.httpserver.HttpExchange;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowBitmapFactory;

import java.io.File;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.lang.reflect.Field;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import kiwi.myapplication.R;
import standin.StandInServer;
import unnamed.RemoteConfigTest;

@RunWith(RobolectricTestRunner.class)
public class MinetoSdkTest {
    /**
     * The click redirect chains end at this store URL: the banner and interstitial clicks must
     * open it, and the redirect test expects it as the resolved target.
     */
    private static final String STORE = "https://play.google.com/store/apps/details?id=com.example.game";
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * Shared listener for every ad in a test; because it is a list, assertions compare it directly
     * with the expected callback sequence, such as loaded, impression, clicked.
     */
    private final Events events = new Events();

    /** Records what the SDK tells an ad's listener. */
    static class Events extends ArrayList<String> implements BannerAdListener, InterstitialAdListener, NativeAdListener {
        public void adClicked() { add("clicked"); }
        public void adClosed() { add("closed"); }
        public void adImpression() { add("impression"); }
        /**
         * Banner and interstitial loads record the placement id, e.g. "loaded banner_home", while
         * the NativeAd overload records only "loaded", which is why the native tests expect the
         * bare word.
         */
        public void onAdLoaded(String placeId) { add("loaded " + placeId); }
        public void onError(MinetoAdError error) { add("error " + error.getErrorMsg()); }
        /**
         * Native callbacks write the same words as the banner and interstitial ones, so every ad
         * type's expected sequence uses the same strings.
         */
        public void adClicked(NativeAd ad) { add("clicked"); }
        public void adImpression(NativeAd ad) { add("impression"); }
        public void onAdLoaded(NativeAd ad) { add("loaded"); }
        public void onError(NativeAd ad, MinetoAdError error) { add("error " + error.getErrorMsg()); }
    }

    @Before
    public void setUp() throws Exception {
        // Started before init, because init in this method sends the request that the GDPR test
        // waits for.
        RemoteConfigTest.startStandIn();
        // A missing or broken image file decodes to null, as on Android.
        ShadowBitmapFactory.setAllowInvalidImageData(false);
        // AdClickHandler keeps the context it first saw, which would be an earlier test's app.
        Field handler = AdClickHandler.class.getDeclaredField("instance");
        // The static field is private, so reflection opens it; null is passed as the target object
        // because the field is static, and setting it to null drops the handler that still holds
        // an earlier test's context.
        handler.setAccessible(true);
        handler.set(null, null);
        // Runs for every test because Robolectric gives each test a new Application; the app id
        // app1 is the app_id that every tracked URI below carries.
        MinetoSDK.getInstance().init(app, "app1");
    }

    /**
     * Returns every recorded exchange whose method and URI, joined by one space, equal the given
     * text exactly, e.g. "GET /mineto/banner.png"; the URI includes its query, so parameter order
     * matters.
     */
    private List<HttpExchange> requests(String request) {
        List<HttpExchange> found = new ArrayList<>();
        for (HttpExchange exchange : StandInServer.requests) {
            if ((exchange.getRequestMethod() + " " + exchange.getRequestURI()).equals(request)) {
                found.add(exchange);
            }
        }
        return found;
    }

    /**
     * Polls until at least one matching request has arrived, since the SDK's requests reach the
     * server asynchronously and an immediate check could run too early.
     */
    private void awaitRequest(String request) throws InterruptedException {
        await(() -> !requests(request).isEmpty());
    }

    private boolean imageCached() {
        File[] cached = app.getCacheDir().listFiles((dir, name) -> name.endsWith(".png"));
        try {
            // Exactly one cached image must exist and it must end with the given trailer, so a
            // file still being written does not pass; ISO-8859-1 maps each byte to one char,
            // letting the bytes compare as a string.
            return cached.length == 1 && new String(Files.readAllBytes(cached[0].toPath()), StandardCharsets.ISO_8859_1).endsWith("IEND\u00ae\u0042\u0060\u0082");
        } catch (IOException e) {
            // Wrapped as unchecked so imageCached need not declare IOException, since it is passed
            // to await as a method reference.
            throw new UncheckedIOException(e);
        }
    }

    private Intent started() {
        // Takes the next activity intent queued on the application, or null when none is queued;
        // each call consumes one.
        return shadowOf(app).getNextStartedActivity();
    }

    /**
     * Store and browser links open through an ACTION_VIEW intent on the application, and the whole
     * data string must match, query included.
     */
    private void assertOpens(String url) {
        Intent intent = started();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertEquals(url, intent.getDataString());
    }

    @Test
    public void initAsksTheServerAboutGdprAndTellsTheListenerSetAfterIt() throws Exception {
        List<Boolean> gdpr = new ArrayList<>();
        MinetoSDK.getInstance().setAdDebugModel(false);
        MinetoSDK.getInstance().setGDPRStatusCheckListener(gdpr::add);
        await(() -> !gdpr.isEmpty());
        // The listener is set only after init has already run in setUp, yet it must still receive
        // the server's answer, and the first value must be true.
        assertEquals(true, gdpr.get(0));
        awaitRequest("GET /mineto/sdk/init?app_id=app1");
    }

    @Test
    public void aBannerShowsItsImageCountsItsImpressionInAWindowAndOpensTheStoreOnClick() throws Exception {
        BannerView banner = new BannerView(app);
        banner.setPlacementId("banner_home");
        // The listener is attached only after loadAd, and the load result must still reach it.
        banner.loadAd();
        banner.setBannerAdListener(events);
        await(() -> !events.isEmpty());
        assertEquals(Arrays.asList("loaded banner_home"), events);

        // The impression is counted only once the banner is attached to a window: putting it into
        // a set-up activity must add exactly one "impression" synchronously, with no await.
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        activity.setContentView(banner);
        assertEquals(Arrays.asList("loaded banner_home", "impression"), events);
        awaitRequest("POST /mineto/track/imp?ad_id=banner&app_id=app1");
        // The tracking request's User-Agent must end with the host app's package,
        // kiwi.myapplication, after a semicolon.
        String agent = requests("POST /mineto/track/imp?ad_id=banner&app_id=app1").get(0).getRequestHeaders().getFirst("User-Agent");
        assertTrue(agent, agent.endsWith("; kiwi.myapplication"));
        // The image loads asynchronously into the banner's first child, and banner.png must have
        // been downloaded only once for both load and display.
        await(() -> ((ImageView) banner.getChildAt(0)).getDrawable() != null);
        assertEquals(1, requests("GET /mineto/banner.png").size());

        // A click must open the store URL and record "clicked" synchronously, while the click
        // tracking and the redirect chain from /click/game to /go/game follow asynchronously.
        banner.performClick();
        assertOpens(STORE);
        assertEquals(Arrays.asList("loaded banner_home", "impression", "clicked"), events);
        awaitRequest("POST /mineto/track/click?ad_id=banner&app_id=app1");
        awaitRequest("GET /mineto/click/game?app_id=app1");
        awaitRequest("GET /mineto/go/game");
    }

    @Test
    public void anInterstitialShowsItsCachedImageReportsAndOpensTheStoreOnClickAndCloses() throws Exception {
        InterstitialAd ad = new InterstitialAd(app, "interstitial_home");
        ad.setInterstitialAdListener(events);
        ad.loadAd();
        await(() -> !events.isEmpty());
        assertEquals(Arrays.asList("loaded interstitial_home"), events);
        // The load puts the image in the disk cache: wait until its file is written to its end.
        await(this::imageCached);

        // showAd starts InterstitialAdActivity through an intent on the application; Robolectric
        // does not run that start, so the test builds the activity from the same intent to give it
        // the intent's extras.
        ad.showAd();
        Intent intent = started();
        ActivityController<InterstitialAdActivity> controller = Robolectric.buildActivity(InterstitialAdActivity.class, intent).setup();
        InterstitialAdActivity activity = controller.get();
        // The impression is recorded during the activity's setup, before any await.
        assertEquals(Arrays.asList("loaded interstitial_home", "impression"), events);
        awaitRequest("POST /mineto/track/imp?ad_id=interstitial&app_id=app1");
        ImageView image = activity.findViewById(R.id.mineto_image);
        await(() -> image.getDrawable() != null);
        // The image was cached during load, so displaying it must not download interstitial.png
        // again; the single request counted is the load's.
        assertEquals("shown from the cache", 1, requests("GET /mineto/interstitial.png").size());

        image.performClick();
        assertOpens(STORE);
        awaitRequest("POST /mineto/track/click?ad_id=interstitial&app_id=app1");

        // Close must finish the activity. The lifecycle is then driven to destroy before "closed"
        // is checked, and the InterstitialManager must no longer hold the creative under its ad
        // id, read back from the intent's "ad_creative" extra.
        activity.findViewById(R.id.mineto_close).performClick();
        assertTrue(activity.isFinishing());
        controller.pause().stop().destroy();
        assertEquals(Arrays.asList("loaded interstitial_home", "impression", "clicked", "closed"), events);
        assertNull(InterstitialManager.getInstance().get(((AdCreative) intent.getSerializableExtra("ad_creative")).getAdId()));
    }

    @Test
    public void anInterstitialPastItsExpireMinutesIsNotShown() throws Exception {
        InterstitialAd ad = new InterstitialAd(app, "interstitial_stale");
        ad.setInterstitialAdListener(events);
        ad.loadAd();
        await(() -> !events.isEmpty());
        // After a 2 ms wait this ad must count as expired: showAd starts no activity and adds no
        // event.
        Thread.sleep(2);
        ad.showAd();
        assertNull(started());
        assertEquals(Arrays.asList("loaded interstitial_stale"), events);
        // Waits for the image write that the load started, so that it finishes within this test.
        await(this::imageCached);
    }

    @Test
    public void aNativeAdGivesItsTextsAndImagesAndItsViewCountsTheImpressionAndOpensTheBrowserOnClick() throws Exception {
        NativeAd ad = new NativeAd(app, "native_home");
        ad.setNativeAdListener(events);
        ad.loadAd();
        await(() -> !events.isEmpty());
        assertEquals(Arrays.asList("loaded"), events);
        // Icon and image URLs come back absolute, prefixed with the server base from the
        // mineto_server string resource.
        String server = app.getString(R.string.mineto_server);
        assertEquals(Arrays.asList("Example News", "The news of the day", "Open", 4.5, server + "/icon.png", server + "/native.png"),
                Arrays.asList(ad.getTitle(), ad.getDescription(), ad.getCtaText(), ad.getRating(), ad.getIconUrl(), ad.getImageUrl()));

        View view = new View(app);
        // Registering a plain view counts the impression without attaching the view to any window,
        // unlike the banner.
        ad.registerViewForInteraction(view);
        awaitRequest("POST /mineto/track/imp?ad_id=native&app_id=app1");
        view.performClick();
        // The native click opens its link with app_id=app1 appended, not the store.
        assertOpens("https://example.com/news?app_id=app1");
        awaitRequest("POST /mineto/track/click?ad_id=native&app_id=app1");
        assertEquals(Arrays.asList("loaded", "impression", "clicked"), events);
    }

    @Test
    public void anImageThatIsNotThereIsAFailureAndTheViewKeepsWhatItShowed() throws Exception {
        ImageView view = new ImageView(app);
        view.setImageResource(R.mipmap.ic_launcher);
        // Requests an image the server does not have into a view that already shows the launcher
        // icon.
        ImageLoader.get(app).create(UrlBuilder.buildImage("/missing.png")).load(view, new ImageLoader.Listener() {
            public void onLoaded(Bitmap bitmap) { events.add("loaded " + bitmap); }
            public void onFailed() { events.add("failed"); }
        });
        await(() -> !events.isEmpty());
        // Runs pending main-looper tasks after the failure, so any change posted to the view has
        // happened before the drawable is checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Arrays.asList("failed"), events);
        // The failure must call only onFailed and leave the view's earlier drawable in place.
        assertNotNull(view.getDrawable());
    }

    @Test
    public void anUnfilledPlacementAndAnUnreachableServerAreLoadErrors() throws Exception {
        NativeAd ad = new NativeAd(app, "no_such_placement");
        ad.setNativeAdListener(events);
        ad.loadAd();
        await(() -> !events.isEmpty());
        // Stopping the server turns the second load into a connection failure, which must be
        // reported as "server answered -1", after the first load's "no fill".
        StandInServer.stop();
        ad.loadAd();
        await(() -> events.size() == 2);
        assertEquals(Arrays.asList("error no fill", "error server answered -1"), events);
    }

    @Test
    public void aClickUrlIsFollowedThroughItsRedirectsToTheStoreAndAnEndlessChainFails() throws Exception {
        List<String> ends = new ArrayList<>();
        // preloadUrl follows the URL's redirects in the background and reports the original URL,
        // the final URL and a success flag; the two preloads run concurrently, so their results
        // may arrive in either order.
        AdClickHandler.getInstance().preloadUrl("game", UrlBuilder.build("/click/game"), (url, finalUrl, ok) -> ends.add(ok + " " + finalUrl));
        AdClickHandler.getInstance().preloadUrl("loop", UrlBuilder.build("/loop"), (url, finalUrl, ok) -> ends.add(ok + " " + finalUrl));
        await(() -> ends.size() == 2);
        assertTrue(ends.toString(), ends.contains("true " + STORE));
        // A chain that never ends must fail with a null final URL.
        assertTrue(ends.toString(), ends.contains("false null"));
        assertEquals(1, requests("GET /mineto/go/game").size());
        // The game chain must reach /go/game exactly once, and /loop must be requested exactly
        // nine times before the failure is reported.
        assertEquals(9, requests("GET /mineto/loop").size());
    }
}
