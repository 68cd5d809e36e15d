package kiwi.myapplication.core.activity;

import android.animation.ValueAnimator;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.BatteryManager;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;

import kiwi.myapplication.R;
import kiwi.myapplication.model.manager.bean.AppInfo;
import unnamed.AppItem;
import unnamed.CpuAnimatorListener;
import unnamed.CpuAnimatorUpdateListener;
import unnamed.CpuBackClickListener;
import unnamed.CpuCoolerAppsAdapter;
import unnamed.CpuCoolerHandler;
import unnamed.CpuRiskBackgroundListener;
import unnamed.CpuTempTimerTask;

/**
 * CPU cooler: the temperature (the battery's), the running apps, a rising animation, then cooling
 * ticks until the result screen.
 */
public class CpuCoolerActivity extends AppBaseActivity {

    static final long TICK = 100;

    private final Timer timer = new Timer();
    private View risingView;
    private ImageView coolerImage;
    private TextView dotsText;
    private View backgroundLayout;
    private int temperature;
    private int tickCount;
    private Handler handler;
    private ValueAnimator animator;
    private List<AppItem> apps;

    public static View getRisingView(CpuCoolerActivity a) {
        return a.risingView;
    }

    public static ImageView getCoolerImage(CpuCoolerActivity a) {
        return a.coolerImage;
    }

    public static TextView getDotsText(CpuCoolerActivity a) {
        return a.dotsText;
    }

    public static int getTemperature(CpuCoolerActivity a) {
        return a.temperature;
    }

    public static View getBackgroundLayout(CpuCoolerActivity a) {
        return a.backgroundLayout;
    }

    public static int getTickCount(CpuCoolerActivity a) {
        return a.tickCount;
    }

    public static void setTickCount(CpuCoolerActivity a, int count) {
        a.tickCount = count;
    }

    public static Handler getHandler(CpuCoolerActivity a) {
        return a.handler;
    }

    /** The running apps that can be stopped, as checked rows. */
    static List<AppItem> runningAppItems(Context context) {
        List<AppItem> items = new ArrayList<>();
        for (AppInfo app : PhoneBoostActivity.loadRunningApps(context)) {
            AppItem item = new AppItem();
            item.packageName = app.getPackageName();
            item.name = app.getAppName();
            item.icon = app.getAppIcon();
            item.checked = true;
            items.add(item);
        }
        return items;
    }

    /** Stops the apps of the checked rows. */
    static void stopChecked(Context context, List<AppItem> items) {
        for (AppItem item : items) {
            if (item.checked) {
                PhoneBoostActivity.stopApp(context, item.packageName);
            }
        }
    }

    /** The last battery status (sticky ACTION_BATTERY_CHANGED), or an empty intent. */
    static Intent batteryStatus(Context context) {
        Intent status = context.registerReceiver(null, new IntentFilter(Intent.ACTION_BATTERY_CHANGED));
        return status == null ? new Intent() : status;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tool);
        findViewById(R.id.tool_back).setOnClickListener(new CpuBackClickListener(this));
        ((TextView) findViewById(R.id.tool_status)).setText(R.string.cpu_status);
        backgroundLayout = findViewById(R.id.tool_background);
        risingView = findViewById(R.id.tool_rising);
        coolerImage = findViewById(R.id.tool_image);
        dotsText = findViewById(R.id.tool_dots);
        handler = new CpuCoolerHandler(this);
        // EXTRA_TEMPERATURE is in tenths of a degree
        temperature = batteryStatus(this).getIntExtra(BatteryManager.EXTRA_TEMPERATURE, 0) / 10;
        ((TextView) findViewById(R.id.tool_title)).setText(temperature + getString(R.string.temp_symbol));
        apps = runningAppItems(this);
        ((ListView) findViewById(R.id.tool_list)).setAdapter(new CpuCoolerAppsAdapter(this, apps));
        animator = ValueAnimator.ofInt(0, 10000).setDuration(2000);
        animator.addUpdateListener(new CpuAnimatorUpdateListener(this));
        animator.addListener(new CpuRiskBackgroundListener(this));
        animator.addListener(new CpuAnimatorListener(this));
        animator.start();
    }

    public void startCooling() {
        stopChecked(this, apps);
        timer.schedule(new CpuTempTimerTask(this), TICK, TICK);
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
