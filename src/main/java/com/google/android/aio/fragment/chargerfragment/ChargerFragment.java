package com.google.android.aio.fragment.chargerfragment;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.BatteryManager;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import kiwi.myapplication.R;
import unnamed.ChargerAdCancelListener;
import unnamed.ChargerAdLoadListener;
import unnamed.ChargerAdViewListener;
import unnamed.ChargerTouchListener;
import unnamed.NativeAdView;

/**
 * The charging screen: the battery level and the slot's ad.
 */
public class ChargerFragment extends ScreenFragment {
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.aio_charger, container, false);
        adContainer = view.findViewById(R.id.aio_ad);
        Intent battery = getContext().registerReceiver(null, new IntentFilter(Intent.ACTION_BATTERY_CHANGED));
        if (battery != null) {
            int percent = battery.getIntExtra(BatteryManager.EXTRA_LEVEL, 0) * 100 / battery.getIntExtra(BatteryManager.EXTRA_SCALE, 100);
            ((TextView) view.findViewById(R.id.aio_battery)).setText(getString(R.string.aio_battery, percent));
        }
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        if (needsAd()) {
            request(new ChargerAdLoadListener(this, slotId, System.currentTimeMillis(), getContext()));
        }
    }

    @Override
    void listen(Context context, NativeAdView ad) {
        ad.setOnAdClickListener(new ChargerAdViewListener(this));
        ad.setOnCancelAdListener(new ChargerAdCancelListener(this));
        ad.setOnAdTouchListener(new ChargerTouchListener(this, context, slotId));
    }
}
