package kiwi.myapplication.core.activity;

import android.animation.ValueAnimator;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import java.util.List;
import java.util.Timer;

import kiwi.myapplication.R;
import unnamed.AppItem;
import unnamed.BatteryAppsAdapter;
import unnamed.BatterySaverAnimEndListener;
import unnamed.BatterySaverBackClickListener;
import unnamed.BatterySaverTimerTask;
import unnamed.BatterySaverUpdateListener;
import unnamed.BatteryStatusHandler;

/**
 * Battery saver: the running apps that draw power, a rising animation, then ticks until the
 * result screen.
 */
public class BatterySaverActivity extends AppBaseActivity {

    private final Timer timer = new Timer();
    private int tickCount;
    private Handler dotsHandler;
    private View animatedView;
    private View iconView;
    private TextView dotsView;
    private ValueAnimator animator;
    private List<AppItem> apps;

    public static int getTickCount(BatterySaverActivity a) {
        return a.tickCount;
    }

    public static void setTickCount(BatterySaverActivity a, int count) {
        a.tickCount = count;
    }

    public static Handler getDotsHandler(BatterySaverActivity a) {
        return a.dotsHandler;
    }

    public static View getAnimatedView(BatterySaverActivity a) {
        return a.animatedView;
    }

    public static View getIconView(BatterySaverActivity a) {
        return a.iconView;
    }

    public static TextView getDotsView(BatterySaverActivity a) {
        return a.dotsView;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tool);
        findViewById(R.id.tool_back).setOnClickListener(new BatterySaverBackClickListener(this));
        ((TextView) findViewById(R.id.tool_status)).setText(R.string.battery_status);
        animatedView = findViewById(R.id.tool_rising);
        iconView = findViewById(R.id.tool_image);
        dotsView = findViewById(R.id.tool_dots);
        dotsHandler = new BatteryStatusHandler(this);
        ((TextView) findViewById(R.id.tool_title)).setText(BatterySaverAnimActivity.batteryLevel(this));
        apps = CpuCoolerActivity.runningAppItems(this);
        ((ListView) findViewById(R.id.tool_list)).setAdapter(new BatteryAppsAdapter(this, apps));
        animator = ValueAnimator.ofInt(0, 10000).setDuration(2000);
        animator.addUpdateListener(new BatterySaverUpdateListener(this));
        animator.addListener(new BatterySaverAnimEndListener(this));
        animator.start();
    }

    /** The rise is over: the listed apps are stopped and the ticks run on to the result screen. */
    public void onAnimationFinished() {
        CpuCoolerActivity.stopChecked(this, apps);
        timer.schedule(new BatterySaverTimerTask(this), CpuCoolerActivity.TICK, CpuCoolerActivity.TICK);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // a destroyed screen hands on nothing
        animator.removeAllListeners();
        animator.cancel();
        timer.cancel();
    }
}
