/*
 * Counts the memory label down from ten points above the new percent while the icon spins back two
 * turns over ANIM_TIME. A timer task and two animator listeners do the stepping and the hand-off
 * through the static getters. The percent arrives as an intent extra, and the description through
 * a static field set by start.
 */
package kiwi.myapplication.core.activity;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.TextView;

import java.util.Timer;

import kiwi.myapplication.R;
import unnamed.PhoneBoosterAnimBackClickListener;
import unnamed.PhoneBoosterAnimBackgroundListener;
import unnamed.PhoneBoosterAnimCounterTask;
import unnamed.PhoneBoosterAnimEndListener;
import unnamed.PhoneBoosterAnimHandler;

/**
 * After the boost: the memory in use counts down to its current percent, then the result screen.
 */
public class PhoneBoosterAnimActivity extends AppBaseActivity {

    private static final String EXTRA_PERCENT = "percent";
    private static final long ANIM_TIME = 2000;
    /**
     * Static, so it keeps the desc from the last start call for getResultDesc; it is not carried
     * in the intent.
     */
    private static String resultDesc;

    public int counter;
    private final int maxCount = 10;
    private final Timer timer = new Timer();
    private int currentPercent;
    private View backgroundView;
    private TextView progressView;
    private Handler handler;
    private ObjectAnimator animator;

    /** Opens the screen for the memory now in use; desc leads the result's description. */
    public static void start(Context context, int percent, String desc) {
        resultDesc = desc;
        context.startActivity(new Intent(context, PhoneBoosterAnimActivity.class).putExtra(EXTRA_PERCENT, percent));
    }

    public static View getBackgroundView(PhoneBoosterAnimActivity a) {
        return a.backgroundView;
    }

    public static int getMaxCount(PhoneBoosterAnimActivity a) {
        return a.maxCount;
    }

    public static Handler getHandler(PhoneBoosterAnimActivity a) {
        return a.handler;
    }

    public static int getCurrentPercent(PhoneBoosterAnimActivity a) {
        return a.currentPercent;
    }

    public static String getResultDesc() {
        return resultDesc;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tool_anim);
        findViewById(R.id.tool_back).setOnClickListener(new PhoneBoosterAnimBackClickListener(this));
        backgroundView = findViewById(R.id.tool_background);
        backgroundView.setBackgroundResource(R.drawable.shape_danger_vertical_bg);
        progressView = findViewById(R.id.tool_title);
        handler = new PhoneBoosterAnimHandler(this);
        // Falls back to 0 when the screen is opened without the extra.
        currentPercent = getIntent().getIntExtra(EXTRA_PERCENT, 0);
        // Starts at the percent plus maxCount, so 60 shows 70%, and ten steps down land on the
        // percent itself.
        updateProgress(currentPercent + maxCount);
        // 2000 / 12 gives 166 ms per tick under integer division, so the ten steps fit inside the
        // 2000 ms spin.
        timer.schedule(new PhoneBoosterAnimCounterTask(this), 0, ANIM_TIME / (maxCount + 2));
        animator = ObjectAnimator.ofFloat(findViewById(R.id.tool_image), View.ROTATION, 720f, 0f)
                .setDuration(ANIM_TIME);
        animator.addListener(new PhoneBoosterAnimBackgroundListener(this));
        animator.addListener(new PhoneBoosterAnimEndListener(this));
        animator.start();
    }

    public void updateProgress(int progress) {
        progressView.setText(progress + "%");
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // a destroyed screen hands on nothing
        animator.removeAllListeners();
        // The listeners are already gone, so this cancel cannot trigger the end listener's
        // hand-off.
        animator.cancel();
        timer.cancel();
    }
}
