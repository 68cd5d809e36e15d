package com.google.android.aio.fragment.chargerfragment;

import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.aio.activity.BaseActivity;

import kiwi.myapplication.R;
import unnamed.AdManager;

/**
 * The lock screen's settings, in the lock screen's window: turning the screens off locks them
 * (AdManager.setAdLocked) and closes this one.
 */
public class LockerSettingWindowDialogFragment extends DialogFragment {
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.aio_locker_setting, container, false);
        view.findViewById(R.id.aio_turn_off).setOnClickListener(v -> {
            AdManager.setAdLocked(true);
            BaseActivity.closeActivity(getActivity());
        });
        return view;
    }
}
