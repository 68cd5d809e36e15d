/*
 * Home screen built on MainActivity. onCreate wires each feature button to its screen through
 * entry, and start brings an existing home to the front instead of stacking a new one. Back goes
 * to QuitActivity only when the stored config flag is on.
 */
package kiwi.myapplication.core.activity.core;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.android.notificationlibrary.GuidActivity;

import kiwi.myapplication.R;
import kiwi.myapplication.core.activity.BatterySaverActivity;
import kiwi.myapplication.core.activity.CpuCoolerActivity;
import kiwi.myapplication.core.activity.JunkFilesNewActivity;
import kiwi.myapplication.core.activity.MainActivity;
import kiwi.myapplication.core.activity.PhoneBoostActivity;
import kiwi.myapplication.core.activity.QuitActivity;
import kiwi.myapplication.core.activity.ScanActivity;
import kiwi.myapplication.core.activity.ScanSaverActivity;
import unnamed.PrefUtils;

/**
 * Home: one entry for each feature screen.
 */
public class MainCoreActivity extends MainActivity {

    /**
     * CLEAR_TOP with SINGLE_TOP closes the screens above an existing home and reuses it. From a
     * non-activity context, such as a service or receiver, NEW_TASK is added, because Android
     * requires it to start an activity outside one.
     */
    public static void start(Context context) {
        Intent intent = new Intent(context, MainCoreActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    /**
     * Same as start, for callers that hold an activity.
     */
    public static void returnToMain(Activity activity) {
        start(activity);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // One entry for each feature screen: entry(R.id.home_<feature>, <Feature>Activity.class);
        entry(R.id.home_notification, GuidActivity.class);
        entry(R.id.home_scan, ScanActivity.class);
        entry(R.id.home_junk, JunkFilesNewActivity.class);
        entry(R.id.home_phone_boost, PhoneBoostActivity.class);
        entry(R.id.home_cpu_cooler, CpuCoolerActivity.class);
        entry(R.id.home_battery_saver, BatterySaverActivity.class);
        entry(R.id.home_scan_saver, ScanSaverActivity.class);
    }

    /** Back on home opens the exit dialog when the config asks for it (show_exit_ad_activity). */
    @Override
    public void onBackPressed() {
        // Defaults to false when the config never stored the flag, so back then behaves as usual.
        if (PrefUtils.getBoolean(this, "show_exit_ad_activity", false)) {
            QuitActivity.start(this);
        } else {
            super.onBackPressed();
        }
    }
}
