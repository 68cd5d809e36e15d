/*
 * Runs the scan screen. It decides whether a fresh scan is due, starts a ScanAnimationRunnable on
 * a new thread, and, when a scan is due, starts a ScanTask whose results come back through the
 * ScanCallback setters. ScanHandler applies queued messages to the fields shared here (view
 * references, item lists, counts and progressValue) on its own thread. When progress ends, the
 * handler swaps in ScanAnimFragment or ScanResultFragment through showScanAnim or showScanResult.
 * onActivityCreated depends on the views that onCreateView finds.
 */
package unnamed;

import android.app.Fragment;
import android.app.FragmentManager;
import android.app.FragmentTransaction;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.TextView;

import com.airbnb.lottie.LottieAnimationView;

import java.util.List;
import java.util.Random;

import kiwi.myapplication.MyApp;
import kiwi.myapplication.R;
import kiwi.myapplication.core.activity.VirusCompleteActivity;
import kiwi.myapplication.core.activity.core.MainCoreActivity;
import kiwi.myapplication.core.widget.progress.CustomProgress;

public class ScanMainFragment extends Fragment implements View.OnClickListener, ScanCallback {

    /**
     * Message ids shared with ScanHandler; each one selects a single branch of its handleMessage.
     */
    static final int MSG_PROGRESS_START = 1;
    static final int MSG_PROGRESS_END = 2;
    static final int MSG_TRANSLATION_PRIVACY = 3;
    static final int MSG_TRANSLATION_BOOST = 4;
    static final int MSG_TRANSLATION_BOOST_END = 5;
    static final int MSG_PERMISSION_DONE = 6;

    private ImageView scanAnimImg;

    /**
     * Duration handed to ScanTask; it is raised to longScanDuration on the first scan, before the
     * task is created.
     */
    private int scanDuration = 10000;
    private int longScanDuration = 30000;

    //最近缓存时间
    private int scanCacheWindow = 18000;

    /**
     * Bound to the Looper of the thread that constructs the fragment, so messages sent from the
     * worker thread are handled there.
     */
    Handler handler = new ScanHandler(ScanMainFragment.this);

    List<String> privacyItems;
    List<String> junkItems;

    /**
     * virusCount is set to 1 when real-time protection is off, and ScanHandler adds it into
     * privacyCount; it is not counted by getProblemCount itself.
     */
    int virusCount;
    int privacyCount;
    int junkCount;
    private int memoryCount;
    private int clipCount;
    int boostCount;
    /**
     * ScanHandler reads this against the 0 to 200 progress range.
     */
    int progressValue;

    //需要扫描
    boolean scanNeeded;

    Random random;

    /**
     * Counts how many categories are non-zero rather than summing them. For example, privacyCount
     * 3, junkCount 0, boostCount 2 and the rest 0 give 2.
     */
    final int getProblemCount() {

        int count = 0;
        if (privacyCount != 0) count++;
        if (junkCount != 0) count++;
        if (boostCount != 0) count++;
        if(memoryCount != 0) count++;
        if(clipCount != 0) count++;
        return count;
    }

    TextView scanAnimText;
    TextView scanningText;
    ImageView threatImg;
    ImageView threatLogoBg;
    ImageView boostImg;
    ImageView boostLogoBg;
    ImageView privacyImg;
    ImageView privacyLogoBg;
    ImageView backButton;
    TextView threatText;
    TextView privacyText;
    TextView boostText;
    CustomProgress progressBar;

    View rootView;
    private LottieAnimationView startAnimView;

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        if (getActivity() == null) return;

        //确定是否需要扫描
        scanNeeded = shouldScan();
        //文字提示
        scanningText.setText(getString(R.string.message_scanning_risks));
        //设置进度
        progressBar.setmTotalProgress(200);
        //第一个图标动画
        startIconAnimation(threatLogoBg, threatImg);
        //准备扫描
        prepareScan();
        //开始扫描
        if (AppPrefs.isFirstScan(getActivity())) {
            // The first scan passes 150 to the worker instead of 50 and raises scanDuration to
            // 30000 ms. This must happen before startScanIfNeeded, which hands scanDuration to
            // ScanTask.
            startWorker(150);
            scanDuration = longScanDuration;
        } else {
            startWorker(50);
        }

        // Runs after the worker has started, so the progress messages flow whether or not a scan
        // is due.
        startScanIfNeeded();
    }

    void startIconAnimation(View bg, View img) {
        bg.setVisibility(View.VISIBLE);
        // The background slides with a linear interpolator while the icon runs its own scale
        // animation; hideIcons clears both.
        Animation move = AnimationUtils.loadAnimation(getActivity(), R.anim.scan_translation_icon);
        move.setInterpolator(new LinearInterpolator());
        bg.startAnimation(move);
        img.startAnimation(AnimationUtils.loadAnimation(getActivity(), R.anim.scan_scale_icon));
    }

    private void startWorker(int duration) {
        // Each call starts a new thread, which holds this fragment and the given value.
        new Thread(new ScanAnimationRunnable(ScanMainFragment.this, duration)).start();
    }

    final void hideIcons(View bg, View img) {
        bg.clearAnimation();
        img.clearAnimation();
        // Only the background is hidden; callers make the icon invisible themselves where needed.
        bg.setVisibility(View.GONE);
    }

    private boolean shouldScan() {

        // A scan is due when the stored need-scan flag is set or at least scanCacheWindow (18000
        // ms) has passed since the stored last scan time. A scan 10 s ago with the flag clear
        // returns false.
        long now = System.currentTimeMillis();
        long lastTime = AppPrefs.getLastScanTime(getActivity());
        return (AppPrefs.isNeedScan(getActivity()) || (now - lastTime) >= scanCacheWindow);
    }

    private void startScanIfNeeded() {
        // With no scan due, no task runs and the counts stay at 0, so ScanHandler later shows the
        // animation screen.
        if (!scanNeeded) return;

        if (getActivity() == null) return;

        //没有开启实时保护，直接显示有病毒
        if (!AppPrefs.isProtect(getActivity())) {
            // Without real-time protection, one threat is counted no matter what the scan finds.
            virusCount = 1;
        }

        if (getActivity() == null) return;
        // ScanTask gets this fragment as its ScanCallback and the scanDuration left by
        // onActivityCreated.
        ScanTask task = new ScanTask(getActivity(), ScanMainFragment.this, scanDuration);
        task.start();

        if (getActivity() == null) return;
        // memoryCount is only set when a scan runs, so a cached result leaves it at 0.
        memoryCount = MemoryUtils.getMemoryCount(getActivity());
    }

    private void prepareScan() {
    }

    final void onBoostDone() {
    }

    final void showScanResult() {
        FragmentManager manager = getFragmentManager();
        FragmentTransaction transaction = manager.beginTransaction();
        transaction.setCustomAnimations(R.animator.scan_fragment_in, R.animator.scan_fragment_out);
        // The result fragment receives the collected lists and counts. commitAllowingStateLoss
        // lets the swap go through even after the activity's state is saved, but the swap can then
        // be lost on restore.
        transaction.replace(R.id.frame, ScanResultFragment.newInstance(privacyItems, junkItems, clipCount, boostCount, memoryCount), "scan_result");
        transaction.commitAllowingStateLoss();
    }

    final void showScanAnim() {
        FragmentManager manager = getFragmentManager();
        FragmentTransaction transaction = manager.beginTransaction();
        transaction.setCustomAnimations(R.animator.scan_fragment_in, R.animator.scan_fragment_out);
        // The animation screen always receives 0 problems, so it shows the secure message; false
        // is stored in the static autoStart.
        transaction.replace(R.id.frame, ScanAnimFragment.newInstance(0, false), "scan_anim");
        transaction.commitAllowingStateLoss();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.scan_start_layout, null);

        // Arguments with the background flag must be supplied; true selects the danger background
        // from the start.
        boolean hasDangerApp = getArguments().getBoolean("background");
        if (hasDangerApp) {
            rootView.setBackgroundResource(R.drawable.shape_danger_vertical_bg);
        } else {
            rootView.setBackgroundResource(R.drawable.shape_base_vertical_bg);
        }

        scanAnimImg = rootView.findViewById(R.id.scan_main_anim_img);
        scanAnimText = rootView.findViewById(R.id.scan_main_anim_text);
        scanningText = rootView.findViewById(R.id.scanning_main_text);
        threatImg = rootView.findViewById(R.id.scan_threat_img);
        threatLogoBg = rootView.findViewById(R.id.scan_threat_logo_bg);
        boostImg = rootView.findViewById(R.id.scan_boost_img);
        boostLogoBg = rootView.findViewById(R.id.scan_boost_logo_bg);
        privacyImg = rootView.findViewById(R.id.scan_privacy_img);
        privacyLogoBg = rootView.findViewById(R.id.scan_privacy_logo_bg);
        backButton = rootView.findViewById(R.id.scan_main_back);
        threatText = rootView.findViewById(R.id.scan_threat_text);
        privacyText = rootView.findViewById(R.id.scan_privacy_text);
        boostText = rootView.findViewById(R.id.scan_boost_text);
        progressBar = rootView.findViewById(R.id.scan_main_progress);
        startAnimView = rootView.findViewById(R.id.scan_start_bg_anim_view);

        random = new Random();

        backButton.setOnClickListener(this);

        //记录开始扫描时间
        PrefUtils.putLong("scan_system_time", System.currentTimeMillis());

        return rootView;
    }


    @Override
    public void onClick(View view) {

        int id = view.getId();
        if (id == R.id.scan_main_back) {

            if (getActivity() == null) return;

            //返回隐藏图标动画
            String activityName = VirusCompleteActivity.class.getName();
            EventTracker.getInstance().trackEvent(getActivity(), activityName, "SCAN_MAIN_FRAGMENT_BACK_CLICK");
            threatImg.clearAnimation();
            boostImg.clearAnimation();
            privacyImg.clearAnimation();

            // The main screen is started only when at most one activity is counted, so finishing
            // this one does not leave the app without a screen.
            if (MyApp.getActivityCount() <= 1) {
                MainCoreActivity.start(getActivity());
            }

            getActivity().finish();
        }
    }


    @Override
    public void setBoostCount(int count) {
        // boostCount feeds the boost text in ScanHandler and getProblemCount.
        this.boostCount = count;
    }

    @Override
    public void setPrivacyList(List<String> list) {
        privacyItems = list;
        // list must be non-null, since size() is called on it. A non-empty list sets the stored
        // problem_need_scan flag.
        if (list.size() > 0) {
            PrefUtils.putBoolean("problem_need_scan", true);
        }
    }

    @Override
    public void setJunkList(List<String> list, int clipItems) {
        junkItems = list;
        // The second count goes into clipCount. junkCount is set later by ScanHandler from
        // junkItems.
        clipCount = clipItems;
    }
}
