package kiwi.myapplication.core.activity;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import kiwi.myapplication.R;
import unnamed.AdConfigManager;
import unnamed.AdRequest;
import unnamed.AdSlot;
import unnamed.CompleteAdAnimEndAdapter;
import unnamed.CompleteAdClickListener;
import unnamed.CompleteAdLoadListener;
import unnamed.EventTracker;
import unnamed.NativeAdView;
import unnamed.RetryAdLoadListener;

/**
 * The result ad, opened by the result screen (config result_double_show): the ad of slot SLOT, a
 * native view in the container or an interstitial. When that slot gives none, RETRY_SLOT is asked
 * once. The close view closes the screen.
 */
public class CompleteAdActivity extends AppBaseActivity {

    public static final String SLOT = "00501";
    public static final String RETRY_SLOT = "00502";

    private ViewGroup adContainer;

    public static void start(Context context) {
        context.startActivity(new Intent(context, CompleteAdActivity.class));
    }

    public static ViewGroup getAdContainer(CompleteAdActivity activity) {
        return activity.adContainer;
    }

    public static void setNativeAdView(CompleteAdActivity activity, NativeAdView view) {
        activity.adContainer.removeAllViews();
        view.renderTo(activity.adContainer);
    }

    public static void handleClose(CompleteAdActivity activity) {
        activity.finish();
    }

    /** The placement's ad showed. */
    public void onAdShown(String placement) {
        EventTracker.getInstance().trackEvent(this, pageName, "ad_show_" + placement);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_complete_ad);
        adContainer = findViewById(R.id.complete_ad_container);
        View close = findViewById(R.id.complete_ad_close);
        close.setOnClickListener(new CompleteAdClickListener(this));
        Animator enter = ObjectAnimator.ofFloat(close, View.ALPHA, 0f, 1f).setDuration(300);
        enter.addListener(new CompleteAdAnimEndAdapter(this));
        enter.start();
        AdConfigManager.getInstance().showAd(this, new AdRequest.Builder(this, SLOT).build(), new CompleteAdLoadListener(this, SLOT) {
            @Override
            public void onSlot(AdSlot error) {
                super.onSlot(error);
                AdConfigManager.getInstance().showAd(CompleteAdActivity.this, new AdRequest.Builder(CompleteAdActivity.this, RETRY_SLOT).build(),
                        new RetryAdLoadListener(CompleteAdActivity.this));
            }
        });
    }
}
