/*
 * Renders an interstitial creative taken from the launching intent's extras. It loads the image
 * and wires the image, close and privacy buttons. It reports the impression once per fresh
 * creation, and the close only when the activity is really finishing. Each event finds the ad's
 * InterstitialListener by looking it up in InterstitialManager under the creative's ad id. The
 * close removes that entry.
 */
package com.mineto.interstitial;

import android.app.Activity;
import android.os.Bundle;
import android.widget.ImageView;

import com.mineto.ad.action.AdClickHandler;
import com.mineto.sdk.ad.AdServer;
import com.mineto.sdk.ad.model.AdCreative;
import com.mineto.sdk.ad.model.PrivacyConfig;
import com.mineto.sdk.image.ImageLoader;
import com.mineto.sdk.url.UrlBuilder;

import kiwi.myapplication.R;

/**
 * Shows an interstitial (the extras of AdClickHandler.openInterstitial): its image from the disk
 * cache, a close button and a privacy link. It reports the impression when it opens, the click
 * when the image is clicked, and tells the ad's listener (InterstitialManager) of each, and of
 * the close.
 */
public class InterstitialAdActivity extends Activity {

    /**
     * Read from the "ad_creative" extra in onCreate; every later step dereferences it, so that
     * extra must be present.
     */
    private AdCreative ad;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.mineto_interstitial);
        ad = (AdCreative) getIntent().getSerializableExtra("ad_creative");
        final PrivacyConfig privacy = (PrivacyConfig) getIntent().getSerializableExtra("ad_privacy");
        ImageView image = findViewById(R.id.mineto_image);
        // The image url may be server-relative; buildImage prefixes the server address before the
        // cached loader runs.
        ImageLoader.get(this).create(UrlBuilder.buildImage(ad.imageUrl)).load(image);
        image.setOnClickListener(v -> {
            AdServer.click(ad);
            if (listener() != null) {
                listener().onClick();
            }
        });
        findViewById(R.id.mineto_close).setOnClickListener(v -> finish());
        // The privacy page comes from its own extra rather than ad.privacy, and UrlBuilder.build
        // appends the app id to it.
        findViewById(R.id.mineto_privacy).setOnClickListener(v -> AdClickHandler.getInstance().openUrl(UrlBuilder.build(privacy.url)));
        // After a configuration change the saved state is non-null, so the impression is sent only
        // on the first creation.
        if (savedInstanceState == null) {
            AdServer.impression(ad);
            if (listener() != null) {
                listener().onShow();
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Destruction for rotation is skipped; only a real finish reports the close and drops the
        // registry entry, after which listener() returns null.
        if (isFinishing()) {
            if (listener() != null) {
                listener().onClose();
            }
            InterstitialManager.getInstance().unregister(ad.getAdId());
        }
    }

    /**
     * Looked up on every call rather than cached, so it returns null once the entry is
     * unregistered or if none was registered.
     */
    private InterstitialListener listener() {
        return InterstitialManager.getInstance().get(ad.getAdId());
    }
}
