/*
 * The entry screen for the notification cleaner: one button opens the listener-access settings,
 * another closes the screen, and each resume checks whether access has been granted.
 */
package com.android.notificationlibrary;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.NotificationManagerCompat;

import kiwi.myapplication.core.activity.AppBaseActivity;
import unnamed.FinishActivityListener;
import unnamed.OpenListenerSettingsListener;

/**
 * The cleaner's way in: asks for notification access, and opens the history once it is granted.
 */
public class GuidActivity extends AppBaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.mnmn_activity_guid);
        findViewById(R.id.mnmn_guid_open).setOnClickListener(new OpenListenerSettingsListener(this));
        findViewById(R.id.mnmn_guid_close).setOnClickListener(new FinishActivityListener(this));
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Checked in onResume, so returning from the settings screen with access granted moves on
        // at once. finish keeps the back button from landing here again.
        if (NotificationManagerCompat.getEnabledListenerPackages(this).contains(getPackageName())) {
            startActivity(new Intent(this, HistoryActivity.class));
            finish();
        }
    }
}
