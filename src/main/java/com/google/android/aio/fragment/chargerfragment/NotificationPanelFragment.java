package com.google.android.aio.fragment.chargerfragment;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import kiwi.myapplication.R;
import unnamed.NativeAdView;
import unnamed.NotificationAdCancelListener;
import unnamed.NotificationAdLoadListener;
import unnamed.NotificationAdViewListener;
import unnamed.NotificationClickListener;
import unnamed.NotificationPrivacyClickListener;

/**
 * The notification panel (after an unlock): the slot's ad; a click anywhere else closes it.
 */
public class NotificationPanelFragment extends ScreenFragment {
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.aio_notification, container, false);
        adContainer = view.findViewById(R.id.aio_ad);
        view.setOnClickListener(new NotificationClickListener(this));
        request(new NotificationAdLoadListener(this, slotId, System.currentTimeMillis(), getContext()));
        return view;
    }

    @Override
    void listen(Context context, NativeAdView ad) {
        ad.setOnAdClickListener(new NotificationAdViewListener(this));
        ad.setOnCancelAdListener(new NotificationAdCancelListener(this));
        ad.setOnPrivacyIconClickListener(new NotificationPrivacyClickListener(this));
    }
}
