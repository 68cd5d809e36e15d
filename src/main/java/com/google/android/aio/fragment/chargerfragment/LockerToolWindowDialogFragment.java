package com.google.android.aio.fragment.chargerfragment;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.v4.app.DialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import kiwi.myapplication.R;
import unnamed.Log;
import unnamed.LockerToolRunnable;

/**
 * The lock screen's tools, in the lock screen's window: the camera opens, then the lock screen closes.
 */
public class LockerToolWindowDialogFragment extends DialogFragment {
    private Activity hostActivity;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        hostActivity = (Activity) context;
    }

    public Activity getHostActivity() {
        return hostActivity;
    }

    public boolean isAttached() {
        return isAdded();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.aio_locker_tool, container, false);
        view.findViewById(R.id.aio_camera).setOnClickListener(v -> {
            try {
                startActivity(new Intent(MediaStore.INTENT_ACTION_STILL_IMAGE_CAMERA).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
            } catch (ActivityNotFoundException e) {
                Log.error(Log.TAG, "camera " + e);
            }
            v.postDelayed(new LockerToolRunnable(this), 500);
        });
        return view;
    }
}
