package com.google.android.aio.fragment.chargerfragment;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.app.ActivityManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.format.DateFormat;
import android.text.format.Formatter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.android.aio.activity.BaseActivity;

import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import kiwi.myapplication.R;
import unnamed.ActionHandler;
import unnamed.AdConfigManager;
import unnamed.AdRequest;
import unnamed.DensityUtil;
import unnamed.LockerAdCancelListener;
import unnamed.LockerAdLoadListener;
import unnamed.LockerAdViewListener;
import unnamed.LockerBoostClickListener;
import unnamed.LockerCleanClickListener;
import unnamed.LockerPreloadAdListener;
import unnamed.LockerPrivacyClickListener;
import unnamed.LockerReceiver;
import unnamed.LockerSettingClickListener;
import unnamed.LockerStateCallback;
import unnamed.LockerSwipeTouchListener;
import unnamed.LockerToolClickListener;
import unnamed.LockerTouchListener;
import unnamed.LockerUnlockCallback;
import unnamed.MemoryCalculator;
import unnamed.NativeAdView;
import unnamed.RunningProcessInfo;
import unnamed.RunningProcessQuery;

/**
 * The lock screen: the time, the slot's ad (one preloaded by the last lock screen if there is one;
 * each shown ad preloads the next), tool and setting popups, boost and clean; a swipe up or an
 * unlock closes it.
 */
public class LockerFragment extends ScreenFragment {
    /** The ads preloaded for the next lock screen, by preload key. */
    static final Map<String, NativeAdView> preloaded = new HashMap<>();

    private TextView timeView;
    private TextView cleanView;
    private ObjectAnimator cleanController;
    private final ActionHandler actions = new ActionHandler()
            .on(Intent.ACTION_TIME_TICK, new LockerStateCallback(this))
            .on(Intent.ACTION_USER_PRESENT, new LockerUnlockCallback(this));

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.aio_locker, container, false);
        adContainer = view.findViewById(R.id.aio_ad);
        timeView = view.findViewById(R.id.aio_time);
        cleanView = view.findViewById(R.id.aio_cleaned);
        View popup = view.findViewById(R.id.aio_popup);
        view.findViewById(R.id.aio_tool).setOnClickListener(new LockerToolClickListener(this, popup));
        view.findViewById(R.id.aio_setting).setOnClickListener(new LockerSettingClickListener(this, popup));
        view.findViewById(R.id.aio_boost).setOnClickListener(new LockerBoostClickListener(this, getActivity()));
        view.findViewById(R.id.aio_clean).setOnClickListener(new LockerCleanClickListener(this));
        view.setOnTouchListener(new LockerSwipeTouchListener(this, view.findViewById(R.id.aio_content),
                DensityUtil.dpToPx(getContext(), 24), getActivity()));
        cleanController = ObjectAnimator.ofFloat(view.findViewById(R.id.aio_clean), "rotation", 0, 360).setDuration(1000);
        cleanController.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                clean();
            }
        });
        actions.register(getContext());
        onStateChanged(this);
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        if (needsAd()) {
            NativeAdView ad = preloaded.remove(getPreloadKey(this));
            if (ad != null) {
                setLastLoadTime(this, System.currentTimeMillis());
                setLoadFailed(this, false);
                BaseActivity.addAdView(getHostActivity(), slotId, ad, adContainer);
                showAd(this, getContext(), ad);
            } else {
                request(new LockerAdLoadListener(this, slotId, System.currentTimeMillis(), getContext()));
            }
            AdConfigManager.getInstance().showAd(getContext(), new AdRequest.Builder(getContext(), slotId).setAutoShow(false).setCacheOnly(true).build(),
                    new LockerPreloadAdListener(this, getContext(), "show", slotId, System.currentTimeMillis()));
        }
    }

    @Override
    void listen(Context context, NativeAdView ad) {
        ad.setOnAdClickListener(new LockerAdViewListener(this));
        ad.setOnCancelAdListener(new LockerAdCancelListener(this));
        ad.setOnAdTouchListener(new LockerTouchListener(this, context, slotId));
        ad.setOnPrivacyIconClickListener(new LockerPrivacyClickListener(this));
    }

    @Override
    BroadcastReceiver newUnlockReceiver(View view) {
        return new LockerReceiver(this, view);
    }

    public static String getPreloadKey(LockerFragment fragment) {
        return "locker_" + fragment.slotId;
    }

    public void cacheAd(String key, NativeAdView ad) {
        preloaded.put(key, ad);
    }

    /** The time went on. */
    public static void onStateChanged(LockerFragment fragment) {
        fragment.timeView.setText(DateFormat.getTimeFormat(fragment.timeView.getContext()).format(new Date()));
    }

    public static void onUnlock(LockerFragment fragment) {
        BaseActivity.closeActivity(fragment.getHostActivity());
    }

    /** Spins the clean button, then stops the other apps' background processes and shows the memory they held. */
    public static ObjectAnimator getCleanController(LockerFragment fragment) {
        return fragment.cleanController;
    }

    void clean() {
        Context context = cleanView.getContext();
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        long freed = 0;
        for (RunningProcessInfo process : RunningProcessQuery.getRunningProcesses(context)) {
            String packageName = process.processName.split(":")[0];
            if (!packageName.equals(context.getPackageName())) {
                am.killBackgroundProcesses(packageName);
                freed += MemoryCalculator.getMemorySize(am, process);
            }
        }
        cleanView.setText(context.getString(R.string.aio_cleaned, Formatter.formatShortFileSize(context, freed)));
    }

    @Override
    public void onDestroyView() {
        getContext().unregisterReceiver(actions);
        super.onDestroyView();
    }
}
