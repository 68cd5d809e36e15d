/*
 * Shows the exit dialog and requests the ad for SLOT as soon as it opens, with QuitListener
 * receiving the result. start records the opening screen before launching, so code handling the
 * buttons can reach it through getInstance.
 */
package kiwi.myapplication.core.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import java.lang.ref.WeakReference;

import kiwi.myapplication.R;
import unnamed.AdConfigManager;
import unnamed.AdRequest;
import unnamed.QuitCancelClickListener;
import unnamed.QuitCloseClickListener;
import unnamed.QuitConfirmClickListener;
import unnamed.QuitListener;
import unnamed.QuitNoopClickListener;

/**
 * The exit dialog over home (back on home, config show_exit_ad_activity), with the exit
 * interstitial of slot SLOT. Confirm closes it and the screen that opened it (getInstance);
 * Cancel and Close only close it.
 */
public class QuitActivity extends AppBaseActivity {

    public static final String SLOT = "00401";

    /**
     * Held weakly, so the dialog never keeps the opener alive; getInstance returns null if start
     * was never called or the opener was collected.
     */
    private static WeakReference<Activity> instance;

    /** The screen that opened the dialog last, while it lives. */
    public static Activity getInstance() {
        return instance == null ? null : instance.get();
    }

    public static void start(Activity from) {
        instance = new WeakReference<>(from);
        from.startActivity(new Intent(from, QuitActivity.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_quit);
        // Setting a listener makes the body clickable, so taps on the dialog itself stay with it.
        findViewById(R.id.quit_body).setOnClickListener(new QuitNoopClickListener(this));
        findViewById(R.id.quit_confirm).setOnClickListener(new QuitConfirmClickListener(this));
        findViewById(R.id.quit_cancel).setOnClickListener(new QuitCancelClickListener(this));
        findViewById(R.id.quit_close).setOnClickListener(new QuitCloseClickListener(this));
        AdConfigManager.getInstance().showAd(this, new AdRequest.Builder(this, SLOT).build(), new QuitListener(this));
    }
}
