package kiwi.myapplication.core.activity;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import fr.castorflex.android.circularprogressbar.CircularProgressDrawable;
import kiwi.myapplication.R;
import unnamed.AdConfigManager;
import unnamed.AdRequest;
import unnamed.InstallerDelayRunnable;
import unnamed.InstallerFinishListener;
import unnamed.InstallerHideListener;
import unnamed.InstallerMessageHandler;
import unnamed.InstallerResultListener;
import unnamed.InstallerShowListener;

/**
 * The new-app check, opened when an app is installed (PackageAddedReceiver): a scan animation for
 * the new app (InstallerDelayRunnable paces it), then the result; then the ad of slot SLOT is asked.
 */
public class InstallerActivity extends AppBaseActivity {

    public static final String SLOT = "00801";
    public static final String EXTRA_PACKAGE = "package";

    public Handler handler;

    private String appName;
    private View scanLayout;
    private TextView scanText;
    private View resultLayout;
    private TextView resultText;
    private CircularProgressDrawable scanAnimation;

    public static void start(Context context, String packageName) {
        context.startActivity(new Intent(context, InstallerActivity.class).putExtra(EXTRA_PACKAGE, packageName)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
    }

    public static void onScanProgress(InstallerActivity activity) {
        activity.scanText.setText(activity.getString(R.string.installer_checking, activity.appName));
    }

    /** Fades the scan out, shows the result and fades it in. */
    public static void onScanComplete(InstallerActivity activity) {
        Animator hide = ObjectAnimator.ofFloat(activity.scanLayout, View.ALPHA, 1f, 0f).setDuration(300);
        hide.addListener(new InstallerHideListener(activity));
        hide.addListener(new InstallerShowListener(activity));
        Animator show = ObjectAnimator.ofFloat(activity.resultLayout, View.ALPHA, 0f, 1f).setDuration(300);
        show.setStartDelay(300);
        show.addListener(new InstallerFinishListener(activity));
        hide.start();
        show.start();
    }

    public static void onAnimationFinished(InstallerActivity activity) {
        AdConfigManager.getInstance().showAd(activity, new AdRequest.Builder(activity, SLOT).build(), new InstallerResultListener(activity));
    }

    public static View getScanLayout(InstallerActivity activity) {
        return activity.scanLayout;
    }

    public static View getScanText(InstallerActivity activity) {
        return activity.scanText;
    }

    public static View getResultLayout(InstallerActivity activity) {
        return activity.resultLayout;
    }

    public static View getResultText(InstallerActivity activity) {
        return activity.resultText;
    }

    public static CircularProgressDrawable getScanAnimation(InstallerActivity activity) {
        return activity.scanAnimation;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_installer);
        appName = getIntent().getStringExtra(EXTRA_PACKAGE);
        try {
            appName = getPackageManager().getApplicationLabel(getPackageManager().getApplicationInfo(appName, 0)).toString();
        } catch (PackageManager.NameNotFoundException e) {
            // Gone again: the package name stands for it.
        }
        scanLayout = findViewById(R.id.installer_scan_layout);
        scanText = findViewById(R.id.installer_scan_text);
        resultLayout = findViewById(R.id.installer_result_layout);
        resultText = findViewById(R.id.installer_result_text);
        scanText.setText(getString(R.string.installer_scanning, appName));
        resultText.setText(getString(R.string.installer_safe, appName));
        scanAnimation = new CircularProgressDrawable(new int[] {0xFF2E9E5B, 0xFFE8833A, 0xFFD84040},
                getResources().getDisplayMetrics().density * 4);
        ((ImageView) findViewById(R.id.installer_scan_progress)).setImageDrawable(scanAnimation);
        scanAnimation.start();
        handler = new Handler(Looper.getMainLooper(), new InstallerMessageHandler(this));
        new Thread(new InstallerDelayRunnable(this)).start();
    }
}
