package com.google.android.aio.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.ViewGroup;
import android.view.WindowManager;

import kiwi.myapplication.core.activity.AppBaseActivity;
import unnamed.EventTracker;
import unnamed.NativeAdView;

/**
 * Hosts one screen of the charger library (its fragment and slot come with the intent), shown
 * over the keyguard.
 */
public class BaseActivity extends AppBaseActivity {
    String slotId;

    public static void start(Context context, Class<? extends Fragment> screen, String slotId) {
        context.startActivity(new Intent(context, BaseActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                .putExtra("fragment", screen.getName()).putExtra("slot_id", slotId));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED);
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction().add(android.R.id.content,
                    Fragment.instantiate(this, getIntent().getStringExtra("fragment"), getIntent().getExtras())).commit();
        }
    }

    /** The slot's ad goes into the container (a view ad at once; a native one renders itself there). */
    public static void addAdView(Activity activity, String slotId, NativeAdView ad, ViewGroup container) {
        if (activity == null) {
            return;
        }
        ((BaseActivity) activity).slotId = slotId;
        container.removeAllViews();
        if (ad.getView() != null && ad.getAdInfo() == null) {
            container.addView(ad.getView());
        }
    }

    public static void reportAdClick(Activity activity) {
        if (activity != null) {
            EventTracker.getInstance().trackEvent(activity, "aio", "ad_click_" + ((BaseActivity) activity).slotId);
        }
    }

    public static void closeActivity(Activity activity) {
        if (activity != null) {
            activity.finish();
        }
    }
}
