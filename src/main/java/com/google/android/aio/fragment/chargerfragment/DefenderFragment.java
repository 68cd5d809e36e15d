package com.google.android.aio.fragment.chargerfragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import kiwi.myapplication.R;
import unnamed.DefenderAdCancelListener;
import unnamed.DefenderAdLoadListener;
import unnamed.DefenderAdViewListener;
import unnamed.DefenderBackClickListener;
import unnamed.DefenderPrivacyClickListener;
import unnamed.DefenderReceiver;
import unnamed.DefenderTouchListener;
import unnamed.NativeAdView;

/**
 * The defender screen (power disconnected): a note, the slot's ad and a back button.
 */
public class DefenderFragment extends ScreenFragment {
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.aio_defender, container, false);
        adContainer = view.findViewById(R.id.aio_ad);
        view.findViewById(R.id.aio_back).setOnClickListener(new DefenderBackClickListener(this));
        request(new DefenderAdLoadListener(this, slotId, System.currentTimeMillis(), getContext()));
        return view;
    }

    @Override
    void listen(Context context, NativeAdView ad) {
        ad.setOnAdClickListener(new DefenderAdViewListener(this));
        ad.setOnCancelAdListener(new DefenderAdCancelListener(this));
        ad.setOnAdTouchListener(new DefenderTouchListener(this, context, slotId));
        ad.setOnPrivacyIconClickListener(new DefenderPrivacyClickListener(this));
    }

    @Override
    BroadcastReceiver newUnlockReceiver(View view) {
        return new DefenderReceiver(this, view);
    }
}
