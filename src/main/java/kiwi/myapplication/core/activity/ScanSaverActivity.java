/*
 * Runs the quick scan screen. startScan resets the counts, runs ScanTask with an extra pass that
 * sums the app cache folders, and starts a separate pacing thread. The threads write the volatile
 * fields and read them back through the static getters and setters, while ScanSaverHandler is the
 * handler other code reaches through getHandler. At the end, either showDangerResult or
 * showSafeResult opens the next screen and finishes this one.
 */
package kiwi.myapplication.core.activity;

import android.content.Intent;
import android.content.pm.PackageInfo;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.TextView;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import kiwi.myapplication.R;
import kiwi.myapplication.core.widget.progress.CustomProgress;
import unnamed.AppPrefs;
import unnamed.FileSizeUtil;
import unnamed.MemoryUtils;
import unnamed.ScanCallback;
import unnamed.ScanSaverClickListener;
import unnamed.ScanSaverHandler;
import unnamed.ScanSimulateRunnable;
import unnamed.ScanTask;

/**
 * The quick scan: its button runs ScanTask for the findings while ScanSimulateRunnable paces the
 * virus, privacy and junk steps (ScanSaverHandler shows them), then the danger list
 * (ScanSaverCompleteActivity) or the result screen.
 */
public class ScanSaverActivity extends AppBaseActivity {

    /**
     * volatile, so a write from one thread is seen by others reading it through getProgress and
     * setProgress.
     */
    private volatile int progress;
    /**
     * Set in onDestroy; isStopped exposes it, so a thread holding the screen can see that the
     * screen is gone.
     */
    private volatile boolean stopped;
    private final Random random = new Random();
    private Handler handler;
    private TextView percentText, messageText, virusStep, privacyStep, junkStep, virusCount, privacyCount, junkSize;
    private View header, virusIcon, privacyIcon, junkIcon;
    private CustomProgress progressBar;
    /**
     * riskCount is 0 or 1; the other counts are filled by startScan and ScanTask's callback and
     * are only passed on as extras.
     */
    private int riskCount, virusTotal, privacyTotal, clipCount, browserCount, memoryCount;
    /**
     * Null until the callback sets them, which is why hasDanger checks for null.
     */
    private volatile ArrayList<String> virusItems, privacyItems;
    private volatile long junkBytes;

    public static int getProgress(ScanSaverActivity a) {
        return a.progress;
    }

    public static void setProgress(ScanSaverActivity a, int progress) {
        a.progress = progress;
    }

    public static Random getRandom(ScanSaverActivity a) {
        return a.random;
    }

    public static Handler getHandler(ScanSaverActivity a) {
        return a.handler;
    }

    public static boolean isStopped(ScanSaverActivity a) {
        return a.stopped;
    }

    public static TextView getPercentText(ScanSaverActivity a) {
        return a.percentText;
    }

    public static CustomProgress getProgressBar(ScanSaverActivity a) {
        return a.progressBar;
    }

    public static TextView getScanMessageText(ScanSaverActivity a) {
        return a.messageText;
    }

    public static TextView getVirusStepText(ScanSaverActivity a) {
        return a.virusStep;
    }

    public static TextView getPrivacyStepText(ScanSaverActivity a) {
        return a.privacyStep;
    }

    public static TextView getJunkStepText(ScanSaverActivity a) {
        return a.junkStep;
    }

    public static View getVirusStepIcon(ScanSaverActivity a) {
        return a.virusIcon;
    }

    public static View getPrivacyStepIcon(ScanSaverActivity a) {
        return a.privacyIcon;
    }

    public static View getJunkStepIcon(ScanSaverActivity a) {
        return a.junkIcon;
    }

    public static TextView getVirusCountText(ScanSaverActivity a) {
        return a.virusCount;
    }

    public static TextView getPrivacyCountText(ScanSaverActivity a) {
        return a.privacyCount;
    }

    public static TextView getJunkSizeText(ScanSaverActivity a) {
        return a.junkSize;
    }

    public static View getHeaderLayout(ScanSaverActivity a) {
        return a.header;
    }

    /** The threats: side-loaded apps with risky permissions. */
    public static List<String> getVirusItems(ScanSaverActivity a) {
        return a.virusItems;
    }

    /** Store apps with risky permissions. */
    public static List<String> getPrivacyItems(ScanSaverActivity a) {
        return a.privacyItems;
    }

    /** 1 while real-time protection is off. */
    public static int getRiskCount(ScanSaverActivity a) {
        return a.riskCount;
    }

    public static long getJunkSize(ScanSaverActivity a) {
        return a.junkBytes;
    }

    public static void setVirusTotal(ScanSaverActivity a, int total) {
        a.virusTotal = total;
    }

    public static void setPrivacyTotal(ScanSaverActivity a, int total) {
        a.privacyTotal = total;
    }

    public static boolean hasDanger(ScanSaverActivity a) {
        // Danger means protection is off or either list has an entry; lists that are empty or
        // still null do not count.
        return a.riskCount > 0 || (a.virusItems != null && !a.virusItems.isEmpty())
                || (a.privacyItems != null && !a.privacyItems.isEmpty());
    }

    public static int getDangerCount(ScanSaverActivity a) {
        // Sum of the totals set from outside; startScan resets both to 0.
        return a.virusTotal + a.privacyTotal;
    }

    public static void startStep(ScanSaverActivity a, TextView text, View icon) {
        text.setAlpha(1f);
        icon.startAnimation(AnimationUtils.loadAnimation(a, R.anim.scan_scale_icon));
    }

    /**
     * Only the icon changes: its pulse stops and it is marked selected, while the text keeps the
     * full alpha that startStep gave it.
     */
    public static void finishStep(ScanSaverActivity a, TextView text, View icon) {
        icon.clearAnimation();
        icon.setSelected(true);
    }

    public static void startScan(final ScanSaverActivity a) {
        // Reset before each run, so a repeated scan does not add to the previous run's totals.
        a.progress = 0;
        a.virusTotal = 0;
        a.privacyTotal = 0;
        // With protection off, one risk is counted, which is enough on its own to make hasDanger
        // true.
        a.riskCount = AppPrefs.isProtect(a) ? 0 : 1;
        a.memoryCount = MemoryUtils.getMemoryCount(a);
        a.messageText.setText(R.string.message_scanning_risks);
        startStep(a, a.virusStep, a.virusIcon);
        new ScanTask(a, new ScanCallback() {
            @Override
            public void setBoostCount(int count) {
                a.browserCount = count;
            }

            @Override
            public void setPrivacyList(List<String> list) {
                // setPrivacyList fills virusItems and setJunkList fills privacyItems. Both casts
                // need ArrayList instances, since the lists later go out as string array list
                // extras.
                a.virusItems = (ArrayList<String>) list;
            }

            @Override
            public void setJunkList(List<String> list, int clipItems) {
                a.privacyItems = (ArrayList<String>) list;
                a.clipCount = clipItems;
            }
        }, 0) {
            @Override
            protected Void doInBackground(Void... params) {
                // The base scan runs first, then the cache pass. junkBytes is written once after
                // the loop, so readers never see a partial sum.
                super.doInBackground(params);
                // Junk: what the installed apps keep in their cache folders on the storage.
                long bytes = 0;
                for (PackageInfo info : a.getPackageManager().getInstalledPackages(0)) {
                    // Each app's folder is Android/data/<package>/cache on external storage; two
                    // apps holding 3 MB and 1 MB of cache give 4 MB.
                    bytes += FileSizeUtil.getSize(new File(Environment.getExternalStorageDirectory(),
                            "Android/data/" + info.packageName + "/cache"));
                }
                a.junkBytes = bytes;
                return null;
            }
        }.start();
        // The pacing runs on its own thread, given the screen and 30, in parallel with ScanTask.
        new Thread(new ScanSimulateRunnable(a, 30)).start();
    }

    public static void showDangerResult(ScanSaverActivity a) {
        // Sends the virus and danger lists plus the clip, browser and memory counts. finish keeps
        // back from returning to a completed scan.
        a.startActivity(new Intent(a, ScanSaverCompleteActivity.class)
                .putStringArrayListExtra("virus", a.virusItems).putStringArrayListExtra("danger", a.privacyItems)
                .putExtra("clip", a.clipCount).putExtra("browser", a.browserCount).putExtra("memory", a.memoryCount));
        a.finish();
    }

    public static void showSafeResult(ScanSaverActivity a) {
        CompleteActivity.start(a, 1, a.getString(R.string.result_state_safety), a.getString(R.string.safe_state_secure_content));
        a.finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_scan_saver);
        handler = new ScanSaverHandler(this);
        header = findViewById(R.id.scan_saver_header);
        percentText = findViewById(R.id.scan_saver_percent);
        progressBar = findViewById(R.id.scan_saver_progress);
        progressBar.setmTotalProgress(200);
        messageText = findViewById(R.id.scan_saver_message);
        virusStep = findViewById(R.id.scan_saver_virus_step);
        privacyStep = findViewById(R.id.scan_saver_privacy_step);
        junkStep = findViewById(R.id.scan_saver_junk_step);
        virusIcon = findViewById(R.id.scan_saver_virus_icon);
        privacyIcon = findViewById(R.id.scan_saver_privacy_icon);
        junkIcon = findViewById(R.id.scan_saver_junk_icon);
        virusCount = findViewById(R.id.scan_saver_virus_count);
        privacyCount = findViewById(R.id.scan_saver_privacy_count);
        junkSize = findViewById(R.id.scan_saver_junk_size);
        findViewById(R.id.scan_saver_start).setOnClickListener(new ScanSaverClickListener(this));
    }

    @Override
    protected void onDestroy() {
        // Nothing is cancelled here; the threads from startScan learn of the end only through
        // isStopped.
        stopped = true;
        super.onDestroy();
    }
}
