package kiwi.myapplication.core.activity;

import android.animation.ObjectAnimator;
import android.app.ActivityManager;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.Timer;

import kiwi.myapplication.R;
import kiwi.myapplication.model.manager.bean.AppInfo;
import unnamed.DensityUtil;
import unnamed.PhoneBoostAnimatorListener;
import unnamed.PhoneBoostBackClickListener;
import unnamed.PhoneBoostBackgroundListener;
import unnamed.PhoneBoostCounterTask;
import unnamed.PhoneBoostHandler;
import unnamed.PhoneBoostIconTask;
import unnamed.RunningProcessInfo;
import unnamed.RunningProcessQuery;

/**
 * Phone boost: lists the running apps, fills their icons one by one while the memory in use
 * counts up, then stops them and hands on to PhoneBoosterAnimActivity.
 */
public class PhoneBoostActivity extends AppBaseActivity {

    private static final long BOOST_TIME = 3000;

    public int progressCounter;
    public int iconIndex;
    public List<AppInfo> apps;
    private final List<Integer> selectedIndices = new ArrayList<>();
    private final List<ImageView> iconViews = new ArrayList<>();
    private final Timer timer = new Timer();
    private int maxCount;
    private int baseProgress;
    private View backgroundView;
    private TextView progressView;
    private Handler handler;
    private ObjectAnimator animator;

    public static View getBackgroundView(PhoneBoostActivity a) {
        return a.backgroundView;
    }

    public static int getMaxCount(PhoneBoostActivity a) {
        return a.maxCount;
    }

    public static Handler getHandler(PhoneBoostActivity a) {
        return a.handler;
    }

    public static List<Integer> getSelectedIndices(PhoneBoostActivity a) {
        return a.selectedIndices;
    }

    public static List<ImageView> getIconViews(PhoneBoostActivity a) {
        return a.iconViews;
    }

    public static int getBaseProgress(PhoneBoostActivity a) {
        return a.baseProgress;
    }

    /** The running apps that can be stopped: installed, not system apps, not this app. */
    public static List<AppInfo> loadRunningApps(Context context) {
        PackageManager pm = context.getPackageManager();
        List<AppInfo> result = new ArrayList<>();
        Set<String> packages = new HashSet<>();
        for (RunningProcessInfo process : RunningProcessQuery.getRunningProcesses(context)) {
            String pkg = process.processName.split(":")[0];
            if (pkg.equals(context.getPackageName()) || !packages.add(pkg)) {
                continue;
            }
            try {
                PackageInfo info = pm.getPackageInfo(pkg, 0);
                if ((info.applicationInfo.flags & ApplicationInfo.FLAG_SYSTEM) == 0) {
                    result.add(new AppInfo(pkg, info.applicationInfo.loadLabel(pm).toString(),
                            info.versionCode, info.applicationInfo.loadIcon(pm)));
                }
            } catch (PackageManager.NameNotFoundException e) {
                // a process of no installed package is left alone
            }
        }
        return result;
    }

    /** Stops the app's background processes. */
    public static void stopApp(Context context, String packageName) {
        ((ActivityManager) context.getSystemService(ACTIVITY_SERVICE)).killBackgroundProcesses(packageName);
    }

    /** The memory in use, in percent of the total. */
    static int memoryPercent(Context context) {
        ActivityManager.MemoryInfo info = new ActivityManager.MemoryInfo();
        ((ActivityManager) context.getSystemService(ACTIVITY_SERVICE)).getMemoryInfo(info);
        return info.totalMem == 0 ? 0 : (int) ((info.totalMem - info.availMem) * 100 / info.totalMem);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tool);
        findViewById(R.id.tool_back).setOnClickListener(new PhoneBoostBackClickListener(this));
        ((TextView) findViewById(R.id.tool_status)).setText(R.string.boost_status);
        backgroundView = findViewById(R.id.tool_background);
        progressView = findViewById(R.id.tool_title);
        handler = new PhoneBoostHandler(this);
        apps = loadRunningApps(this);
        LinearLayout icons = findViewById(R.id.tool_icons);
        int size = DensityUtil.dpToPx(this, 40);
        for (int i = 0; i < apps.size(); i++) {
            selectedIndices.add(i);
            ImageView icon = new ImageView(this);
            icons.addView(icon, size, size);
            iconViews.add(icon);
        }
        maxCount = memoryPercent(this);
        updateProgress(baseProgress);
        timer.schedule(new PhoneBoostIconTask(this), 0, BOOST_TIME / (selectedIndices.size() + 1));
        timer.schedule(new PhoneBoostCounterTask(this), 0, BOOST_TIME / (maxCount + 1));
        animator = ObjectAnimator.ofFloat(findViewById(R.id.tool_image), View.ROTATION, 0f, 720f)
                .setDuration(BOOST_TIME);
        animator.addListener(new PhoneBoostBackgroundListener(this));
        animator.addListener(new PhoneBoostAnimatorListener(this));
        animator.start();
    }

    public void updateProgress(int progress) {
        progressView.setText(progress + "%");
    }

    /** Stops the selected apps, then the transition counts down to the memory now in use. */
    public void onBoostFinished() {
        timer.cancel();
        if (isFinishing()) {
            return;
        }
        for (int index : selectedIndices) {
            stopApp(this, apps.get(index).getPackageName());
        }
        PhoneBoosterAnimActivity.start(this, memoryPercent(this), String.valueOf(selectedIndices.size()));
        finish();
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
