package com.google.android.aio.fragment.chargerfragment;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.support.v4.app.Fragment;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.aio.activity.BaseActivity;

import unnamed.AdDispatcher;
import unnamed.AdConfigManager;
import unnamed.AdRequest;
import unnamed.KeyguardUtils;
import unnamed.NativeAdView;

/**
 * What the charger library's screens share: their slot (argument "slot_id") and ad container, the
 * state of the last ad load, and a touch on the ad while the keyguard is locked, whose click is
 * replayed once the user has unlocked.
 */
public abstract class ScreenFragment extends Fragment {
    /** A shown ad is loaded again when the screen shows after this long (or after a failed load). */
    static final long RELOAD_TIME = 60000L;

    String slotId;
    ViewGroup adContainer;
    boolean loadFailed;
    long lastLoadTime;
    private Activity hostActivity;
    private Context appContext;
    private BroadcastReceiver unlockReceiver;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        hostActivity = (Activity) context;
        appContext = context.getApplicationContext();
        slotId = getArguments().getString("slot_id");
    }

    public Activity getHostActivity() {
        return hostActivity;
    }

    public boolean isAttached() {
        return isAdded();
    }

    public static ViewGroup getAdContainer(ScreenFragment fragment) {
        return fragment.adContainer;
    }

    public static void setLoadFailed(ScreenFragment fragment, boolean failed) {
        fragment.loadFailed = failed;
    }

    public static void setLastLoadTime(ScreenFragment fragment, long time) {
        fragment.lastLoadTime = time;
    }

    /**
     * Shows the ad in the container with this screen's listeners. A native ad renders itself there;
     * a view ad is already in it (BaseActivity.addAdView).
     */
    public static void showAd(ScreenFragment fragment, Context context, NativeAdView ad) {
        fragment.listen(context, ad);
        if (ad.getAdInfo() != null) {
            ad.renderTo(fragment.adContainer);
        }
    }

    abstract void listen(Context context, NativeAdView ad);

    /** Asks the slot's ad for the screen. */
    void request(AdDispatcher listener) {
        AdConfigManager.getInstance().showAd(getContext(), new AdRequest.Builder(getContext(), slotId).build(), listener);
    }

    /** Loads the ad when there is none yet, the last load failed or it is old. */
    boolean needsAd() {
        return loadFailed || System.currentTimeMillis() - lastLoadTime > RELOAD_TIME;
    }

    /** The ad was touched over the locked keyguard: the unlock is asked for, and the click waits for it. */
    public static void onAdViewTouched(ScreenFragment fragment, View view) {
        handleCloseBroadcast(fragment);
        fragment.unlockReceiver = fragment.newUnlockReceiver(view);
        fragment.appContext.registerReceiver(fragment.unlockReceiver, new IntentFilter(Intent.ACTION_USER_PRESENT));
        KeyguardUtils.dismiss(fragment.hostActivity);
    }

    /** Unlocked: the screen closes and the click is made. */
    BroadcastReceiver newUnlockReceiver(final View view) {
        return new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                handleCloseBroadcast(ScreenFragment.this);
                BaseActivity.closeActivity(getHostActivity());
                view.performClick();
            }
        };
    }

    public static void handleCloseBroadcast(ScreenFragment fragment) {
        if (fragment.unlockReceiver != null) {
            fragment.appContext.unregisterReceiver(fragment.unlockReceiver);
            fragment.unlockReceiver = null;
        }
    }

    @Override
    public void onDestroy() {
        handleCloseBroadcast(this);
        super.onDestroy();
    }
}
