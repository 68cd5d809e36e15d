/*
 * Drives the junk cleaner from scan to clean. onCreate builds five empty groups, starts the
 * spinning row icons, a two-second background fade from safe to risk colour and a progress timer,
 * then starts the scan with this screen as listener. Scanner and clean callbacks post their work
 * to handler, and the view and group updates are done there. handler also gets numbered messages
 * for each type. groups and junkMap are shared with the adapter, so they are changed in place and
 * then followed by notifyDataSetChanged.
 */
package kiwi.myapplication.core.activity;

import android.animation.ArgbEvaluator;
import android.animation.ObjectAnimator;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.RotateAnimation;
import android.widget.ExpandableListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.EnumSet;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.Timer;

import kiwi.myapplication.R;
import kiwi.myapplication.model.manager.junk.type.BaseJunkInfo;
import kiwi.myapplication.model.manager.junk.type.JunkType;
import unnamed.FileSizeUtil;
import unnamed.JunkCleanListener;
import unnamed.JunkCleanTask;
import unnamed.JunkExpandableAdapter;
import unnamed.JunkFilesNewBackClickListener;
import unnamed.JunkFilesNewBackgroundListener;
import unnamed.JunkFilesNewGroupCollapseListener;
import unnamed.JunkFilesNewGroupExpandListener;
import unnamed.JunkFilesNewHandler;
import unnamed.JunkFilesNewProgressTask;
import unnamed.JunkGroup;
import unnamed.JunkScanListener;
import unnamed.JunkScanner;

/**
 * Junk files: scans the device (JunkScanner), shows each type's row and group with its size, then
 * cleans the checked items (JunkCleanTask) and goes on to JunkFilesAnimActivity.
 */
public class JunkFilesNewActivity extends AppBaseActivity implements JunkScanListener, JunkCleanListener,
        JunkExpandableAdapter.OnDataChangedListener {

    /**
     * Number of junk types, rows and groups. The icon and label id arrays, the junk_types string
     * array and the JunkType ordinals used as indexes must all cover at least this many.
     */
    private static final int TYPES = 5;

    public int progress;
    public int group;
    /**
     * Set by resetProgress; it is public so code holding the screen can see that the progress
     * ticks were stopped.
     */
    public boolean stopped;

    private View backgroundView;
    private TextView sizeView;
    private TextView unitView;
    private TextView descView;
    private ProgressBar progressBar;
    private TextView cleanBtn;
    private final View[] itemIcons = new View[TYPES];
    private final TextView[] itemLabels = new TextView[TYPES];
    private final List<JunkGroup> groups = new ArrayList<JunkGroup>();
    /**
     * Each group's item list is created once in onCreate and afterwards only cleared and refilled,
     * so the adapter, which got this same map, sees every change.
     */
    private final Map<JunkGroup, List<BaseJunkInfo>> junkMap = new HashMap<JunkGroup, List<BaseJunkInfo>>();
    private JunkExpandableAdapter adapter;
    private Timer timer;
    private Handler handler;
    /**
     * Types already reported. As an EnumSet, it counts a type that is reported again only once.
     */
    private final Set<JunkType> typesScanned = EnumSet.noneOf(JunkType.class);
    /**
     * Total from onTotalSize; it is shown, formatted, on the next screen once cleaning ends.
     */
    private long cleanSize;

    public static View getBackgroundView(JunkFilesNewActivity a) { return a.backgroundView; }
    public static JunkExpandableAdapter getAdapter(JunkFilesNewActivity a) { return a.adapter; }
    public static TextView getSizeView(JunkFilesNewActivity a) { return a.sizeView; }
    public static TextView getUnitView(JunkFilesNewActivity a) { return a.unitView; }
    public static TextView getDescView(JunkFilesNewActivity a) { return a.descView; }
    public static ProgressBar getProgressBar(JunkFilesNewActivity a) { return a.progressBar; }
    public static TextView getCleanBtn(JunkFilesNewActivity a) { return a.cleanBtn; }
    public static View getItemIcon1(JunkFilesNewActivity a) { return a.itemIcons[0]; }
    public static View getItemIcon2(JunkFilesNewActivity a) { return a.itemIcons[1]; }
    public static View getItemIcon3(JunkFilesNewActivity a) { return a.itemIcons[2]; }
    public static View getItemIcon4(JunkFilesNewActivity a) { return a.itemIcons[3]; }
    public static View getItemIcon5(JunkFilesNewActivity a) { return a.itemIcons[4]; }
    public static TextView getItemLabel1(JunkFilesNewActivity a) { return a.itemLabels[0]; }
    public static TextView getItemLabel2(JunkFilesNewActivity a) { return a.itemLabels[1]; }
    public static TextView getItemLabel3(JunkFilesNewActivity a) { return a.itemLabels[2]; }
    public static TextView getItemLabel4(JunkFilesNewActivity a) { return a.itemLabels[3]; }
    public static TextView getItemLabel5(JunkFilesNewActivity a) { return a.itemLabels[4]; }
    public static Timer getTimer(JunkFilesNewActivity a) { return a.timer; }
    public static Handler getHandler(JunkFilesNewActivity a) { return a.handler; }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_junk_files_new);
        handler = new JunkFilesNewHandler(this);
        backgroundView = findViewById(R.id.junk_background);
        sizeView = findViewById(R.id.junk_size);
        unitView = findViewById(R.id.junk_unit);
        descView = findViewById(R.id.junk_desc);
        progressBar = findViewById(R.id.junk_progress);
        cleanBtn = findViewById(R.id.junk_clean);
        findViewById(R.id.junk_back).setOnClickListener(new JunkFilesNewBackClickListener(this));
        int[] icons = {R.id.junk_item_icon1, R.id.junk_item_icon2, R.id.junk_item_icon3, R.id.junk_item_icon4, R.id.junk_item_icon5};
        int[] labels = {R.id.junk_item_label1, R.id.junk_item_label2, R.id.junk_item_label3, R.id.junk_item_label4, R.id.junk_item_label5};
        String[] titles = getResources().getStringArray(R.array.junk_types);
        for (int i = 0; i < TYPES; i++) {
            itemIcons[i] = findViewById(icons[i]);
            itemLabels[i] = findViewById(labels[i]);
            RotateAnimation spin = new RotateAnimation(0, 360, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
            spin.setDuration(800);
            spin.setRepeatCount(Animation.INFINITE);
            itemIcons[i].startAnimation(spin);
            JunkGroup junkGroup = new JunkGroup();
            junkGroup.title = titles[i];
            // Every group starts with the same icon and a zero size until its type is scanned.
            junkGroup.iconRes = R.drawable.ic_junk_ad_files;
            junkGroup.size = FileSizeUtil.formatSize(0);
            groups.add(junkGroup);
            junkMap.put(junkGroup, new ArrayList<BaseJunkInfo>());
        }
        adapter = new JunkExpandableAdapter(this, groups, junkMap, this);
        ExpandableListView list = findViewById(R.id.junk_list);
        list.setAdapter(adapter);
        list.setOnGroupExpandListener(new JunkFilesNewGroupExpandListener(this));
        list.setOnGroupCollapseListener(new JunkFilesNewGroupCollapseListener(this));
        cleanBtn.setOnClickListener(v -> clean());
        // The button starts off unclickable; clean() turns it off again, so a second tap cannot
        // start a second clean.
        cleanBtn.setClickable(false);
        ObjectAnimator background = ObjectAnimator.ofInt(backgroundView, "backgroundColor",
                getResources().getColor(R.color.junk_safe), getResources().getColor(R.color.junk_risk)).setDuration(2000);
        background.setEvaluator(new ArgbEvaluator());
        background.addListener(new JunkFilesNewBackgroundListener(this));
        background.start();
        timer = new Timer();
        // Ticks every 30 ms from now on; the task gets the screen and 90, and resetProgress or
        // onDestroy cancels it.
        timer.schedule(new JunkFilesNewProgressTask(this, 90), 0, 30);
        // Started last, so every view, group and the handler exist before the first callback can
        // arrive.
        JunkScanner.getInstance().startScan(this, this);
    }

    /** Stops the progress ticks. */
    public void resetProgress() {
        stopped = true;
        timer.cancel();
    }

    @Override
    protected void onDestroy() {
        // The scanner is a singleton and would go on reporting to a dead screen, so it is
        // cancelled here along with the timer.
        JunkScanner.getInstance().cancel();
        timer.cancel();
        super.onDestroy();
    }

    @Override
    public void onScanStart() {
    }

    @Override
    public void onJunkFound(BaseJunkInfo junk) {
        // Only the junk's name travels, as message 502 on the handler.
        handler.obtainMessage(502, String.valueOf(junk.getName())).sendToTarget();
    }

    /**
     * On the main thread: the type's group gets its items and size, its row its size. A type
     * reported again (app stats that come late) refreshes its group.
     */
    @Override
    public void onTypeScanned(final JunkType type) {
        handler.post(() -> {
            // The type's ordinal is its row: the first JunkType fills group 0 and sends messages
            // 101 and 201.
            int index = type.ordinal();
            List<BaseJunkInfo> found = JunkScanner.getInstance().getJunk(type);
            // The sum is kept in a long, so totals beyond 2 GB do not overflow; for example, three
            // items of 10, 20 and 30 bytes give 60.
            long size = 0;
            for (BaseJunkInfo info : found) {
                size += info.getSize();
            }
            List<BaseJunkInfo> items = junkMap.get(groups.get(index));
            // The list is cleared before it is refilled, so a type reported twice shows only its
            // latest items, with no doubles.
            items.clear();
            items.addAll(found);
            groups.get(index).size = FileSizeUtil.formatSize(size);
            // Message 101 + index is sent empty, and 201 + index carries the size as a Long; for
            // the third type these are 103 and 203.
            handler.sendEmptyMessage(101 + index);
            handler.obtainMessage(201 + index, size).sendToTarget();
            adapter.notifyDataSetChanged();
            // add returns false for a repeat, so message 0 goes out once, when the fifth distinct
            // type arrives, and a late repeat cannot send it again.
            if (typesScanned.add(type) && typesScanned.size() == TYPES) {
                handler.sendEmptyMessage(0);
            }
        });
    }

    /** The size shown is what is checked. */
    @Override
    public void onDataChanged() {
        // Walks every group and counts only checked items, so unchecking a 5 MB item lowers the
        // shown size by 5 MB. formatSizeParts splits the result into number and unit for the two
        // text views.
        long size = 0;
        for (List<BaseJunkInfo> items : junkMap.values()) {
            for (BaseJunkInfo info : items) {
                if (info.isChecked()) size += info.getSize();
            }
        }
        String[] parts = FileSizeUtil.formatSizeParts(size);
        sizeView.setText(parts[0]);
        unitView.setText(parts[1]);
    }

    private void clean() {
        cleanBtn.setClickable(false);
        // Every item of every group is handed to JunkCleanTask, in group order. The task runs on
        // the thread pool, so it does not wait behind other AsyncTasks.
        List<BaseJunkInfo> all = new ArrayList<BaseJunkInfo>();
        for (JunkGroup junkGroup : groups) {
            all.addAll(junkMap.get(junkGroup));
        }
        new JunkCleanTask(all, this, this).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, new Void[0]);
    }

    @Override
    public void onTotalSize(long totalSize) {
        cleanSize = totalSize;
    }

    @Override
    public void onCleanProgress(JunkType type, long totalSize, long remainingSize) {
        handler.post(() -> {
            String[] parts = FileSizeUtil.formatSizeParts(remainingSize);
            sizeView.setText(parts[0]);
            unitView.setText(parts[1]);
            // Done share in percent: a total of 200 MB with 50 MB left gives 100 - 5000 / 200 =
            // 75. A zero total shows 100 and avoids dividing by zero.
            progressBar.setProgress(totalSize == 0 ? 100 : (int) (100 - remainingSize * 100 / totalSize));
        });
    }

    @Override
    public void onTypeCleaned(JunkType type) {
        handler.post(() -> {
            // Opens the result animation with the total from onTotalSize, and finishes this screen
            // so back does not return to it.
            JunkFilesAnimActivity.start(this, FileSizeUtil.formatSize(cleanSize));
            finish();
        });
    }
}
