package kiwi.myapplication.core.activity;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.Intent;
import android.os.BatteryManager;
import android.os.Bundle;
import android.view.View;

import kiwi.myapplication.R;
import unnamed.BatterySaverAnimBackClickListener;
import unnamed.BatterySaverAnimEndAdapter;

/**
 * The battery saver's transition, then the result screen with the battery level.
 */
public class BatterySaverAnimActivity extends AppBaseActivity {

    private static String resultPrefix;
    private ObjectAnimator animator;

    /** The battery level in percent, as the result's title begins. */
    public static String getResultPrefix() {
        return resultPrefix;
    }

    /** The battery level in percent, from the last battery status. */
    static String batteryLevel(Context context) {
        Intent status = CpuCoolerActivity.batteryStatus(context);
        return status.getIntExtra(BatteryManager.EXTRA_LEVEL, 0) * 100
                / Math.max(1, status.getIntExtra(BatteryManager.EXTRA_SCALE, 100)) + "%";
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tool_anim);
        findViewById(R.id.tool_back).setOnClickListener(new BatterySaverAnimBackClickListener(this));
        resultPrefix = batteryLevel(this);
        animator = ObjectAnimator.ofFloat(findViewById(R.id.tool_image), View.SCALE_Y, 0f, 1f).setDuration(2000);
        animator.addListener(new BatterySaverAnimEndAdapter(this));
        animator.start();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // a destroyed screen hands on nothing
        animator.removeAllListeners();
        animator.cancel();
    }
}
