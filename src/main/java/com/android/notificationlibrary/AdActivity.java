/*
 * A popup screen with two buttons wired in onCreate. Dismissing fades the popup and slides it down
 * before the screen closes, instead of finishing at once.
 */
package com.android.notificationlibrary;

import android.os.Bundle;
import android.view.View;

import kiwi.myapplication.core.activity.AppBaseActivity;
import unnamed.AnimationEndListener;
import unnamed.DismissClickListener;
import unnamed.OpenSettingsListener;

/**
 * The cleaner's popup: dismiss, or open its settings; it leaves with an exit animation.
 */
public class AdActivity extends AppBaseActivity {

    private View popup;

    public static void dismiss(AdActivity activity) {
        // Slides the popup down by its own height while fading it over 300 ms. A popup that has
        // not been laid out yet has height 0 and only fades.
        activity.popup.animate().alpha(0f).translationY(activity.popup.getHeight()).setDuration(300)
                .setListener(new AnimationEndListener(activity));
    }

    public static void onExitAnimationEnd(AdActivity activity) {
        // Meant to follow the exit animation, so that finish comes after the popup is out of
        // sight.
        activity.finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.mnmn_activity_ad);
        popup = findViewById(R.id.mnmn_ad_popup);
        findViewById(R.id.mnmn_ad_dismiss).setOnClickListener(new DismissClickListener(this));
        findViewById(R.id.mnmn_ad_settings).setOnClickListener(new OpenSettingsListener(this));
    }
}
