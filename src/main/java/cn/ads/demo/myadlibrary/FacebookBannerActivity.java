/*
 * Runs one step of an interstitial waterfall by loading a full-screen Facebook banner for a
 * placement passed in the start intent. onCreate reads the placement, tag, session and index from
 * the extras, builds a 250-high rectangle AdView and hands it, with this screen, to
 * FacebookBannerAdListener. The static accessors let that listener read the container, identifiers
 * and show counters, and update lastShowTime and showTimes.
 */
package cn.ads.demo.myadlibrary;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.ViewGroup;

import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;

import kiwi.myapplication.R;
import kiwi.myapplication.core.activity.AppBaseActivity;
import unnamed.FacebookBannerAdListener;
import unnamed.InterstitialAdManager;

/**
 * The interstitial chain's Facebook step: a Facebook banner shown full screen. It loads the banner
 * of the placement it is started with; a failure moves the chain on and closes it (see
 * FacebookBannerAdListener); back closes it.
 */
public class FacebookBannerActivity extends AppBaseActivity {
    /**
     * These keys tie start to onCreate, so both must use the same names.
     */
    private static final String EXTRA_PLACEMENT = "placement";
    private static final String EXTRA_TAG = "tag";
    private static final String EXTRA_SESSION = "session";
    private static final String EXTRA_INDEX = "index";

    /**
     * The same object as this; it is kept as a field only for the static getContext accessor.
     */
    private Context context;
    private String adTag;
    private String sessionId;
    private int adIndex;
    /**
     * Both counters start at zero for each new screen and change only through the static setters
     * below.
     */
    private long lastShowTime;
    private int showTimes;
    private ViewGroup adContainer;

    public static void start(Context context, String placementId, String adTag, String sessionId, int index) {
        context.startActivity(new Intent(context, FacebookBannerActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                .putExtra(EXTRA_PLACEMENT, placementId).putExtra(EXTRA_TAG, adTag)
                .putExtra(EXTRA_SESSION, sessionId).putExtra(EXTRA_INDEX, index));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_facebook_banner);
        context = this;
        adTag = getIntent().getStringExtra(EXTRA_TAG);
        sessionId = getIntent().getStringExtra(EXTRA_SESSION);
        // A missing index extra reads as 0.
        adIndex = getIntent().getIntExtra(EXTRA_INDEX, 0);
        adContainer = findViewById(R.id.facebook_banner_container);
        String placementId = getIntent().getStringExtra(EXTRA_PLACEMENT);
        // The AdView is built but not placed into adContainer here. The listener receives it, and
        // the container stays reachable through getAdContainer.
        AdView adView = new AdView(this, placementId, AdSize.RECTANGLE_HEIGHT_250);
        adView.setAdListener(new FacebookBannerAdListener(this, placementId, adView));
        // Loading starts only after the listener is set, so no load result can arrive without a
        // listener.
        adView.loadAd();
    }

    public int readShowTimes(Context context) {
        // Reads the manager's stored count, not this screen's showTimes field; the two are kept
        // separately.
        return InterstitialAdManager.getInstance().readShowTimes(context);
    }

    public static Context getContext(FacebookBannerActivity activity) {
        return activity.context;
    }

    public static String getAdTag(FacebookBannerActivity activity) {
        return activity.adTag;
    }

    public static String getSessionId(FacebookBannerActivity activity) {
        return activity.sessionId;
    }

    public static int getAdIndex(FacebookBannerActivity activity) {
        return activity.adIndex;
    }

    public static void setLastShowTime(FacebookBannerActivity activity, long time) {
        activity.lastShowTime = time;
    }

    public static long getLastShowTime(FacebookBannerActivity activity) {
        return activity.lastShowTime;
    }

    public static void setShowTimes(FacebookBannerActivity activity, int times) {
        activity.showTimes = times;
    }

    public static void increaseShowTimes(FacebookBannerActivity activity) {
        // Adds one to this screen's own counter; nothing here saves it.
        activity.showTimes++;
    }

    public static int getShowTimes(FacebookBannerActivity activity) {
        return activity.showTimes;
    }

    public static ViewGroup getAdContainer(FacebookBannerActivity activity) {
        return activity.adContainer;
    }
}
