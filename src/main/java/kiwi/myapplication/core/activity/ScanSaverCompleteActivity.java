/*
 * Shows the scan's remaining problems as a list and counts them down as the user handles each one.
 * onCreate sets five counters from the intent and the protection setting, builds the rows and
 * listens for package removals. Every counter setter and row removal ends in refreshDangerList,
 * which recounts everything; at zero it opens the result screen and finishes. Tapping a row stores
 * a new OnFixListener for that position before it launches a child screen, and onActivityResult
 * sends the child's answer to that stored listener, chosen by request code.
 */
package kiwi.myapplication.core.activity;

import android.content.Intent;
import android.os.Bundle;
import android.widget.ListView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import kiwi.myapplication.R;
import kiwi.myapplication.core.broadcast.UninstallBroadcast;
import kiwi.myapplication.model.manager.bean.DangerListItem;
import unnamed.AppPrefs;
import unnamed.DangerListAdapter;
import unnamed.DangerListBuilder;
import unnamed.ScanSaverCompleteActionListener;
import unnamed.ScanSaverCompleteBackListener;
import unnamed.ScanSaverCompleteStepCallback;
import unnamed.StringSetStore;

/**
 * The quick scan's danger list (DangerListBuilder rows). The row buttons enable protection, ignore
 * or uninstall a threat (its row goes when the package is removed); a row opens its dialog, whose
 * answer its OnFixListener takes. The counts are what each kind of row still holds; with none left
 * and no threat row, the result screen shows.
 */
public class ScanSaverCompleteActivity extends AppBaseActivity {

    /**
     * Row-button callbacks; each receives the list position of the row whose button was pressed.
     */
    public interface OnDangerItemClickListener {
        void onEnableProtect(int position);

        void onIgnore(int position);

        void onUninstall(int position);
    }

    /**
     * Answers from the child screens; onActivityResult calls at most one of these per result, on
     * the listener stored by the latest openRow.
     */
    public interface OnFixListener {
        void onFixed();

        void onFixResult(int state);

        void onOptimized();

        void onCleaned();
    }

    private List<DangerListItem> items;
    private DangerListAdapter adapter;
    private ArrayList<String> dangerApps;
    /**
     * Replaced on every row tap, so a child's answer goes to the row that opened it; null until
     * the first tap.
     */
    private OnFixListener fixListener;
    /**
     * Outstanding problems of each kind; their sum plus the number of "virus_item" rows is the
     * headline count.
     */
    private int protectCount, fixCount, resultCount, optimizeCount, cleanCount;

    public static String getEventSource(ScanSaverCompleteActivity a) {
        return a.pageName;
    }

    public static List<DangerListItem> getDangerItems(ScanSaverCompleteActivity a) {
        return a.items;
    }

    /**
     * Removes by index, so a position read before an earlier removal may now point at a different
     * row; the recount runs straight after.
     */
    public static void removeItem(ScanSaverCompleteActivity a, int position) {
        a.items.remove(position);
        refreshDangerList(a);
    }

    /**
     * Adds the package to the stored ignore set under the same key VirusCompleteActivity writes;
     * the row itself stays until removeItem.
     */
    public static void addIgnoredItem(ScanSaverCompleteActivity a, String pkg) {
        StringSetStore.add(a, "SP_DANGER_APP_IGNORE_LIST", pkg);
    }

    /**
     * Each setter replaces its counter rather than adding to it, then recounts, so passing 0
     * clears that kind and may close the screen.
     */
    public static void setProtectCount(ScanSaverCompleteActivity a, int count) {
        a.protectCount = count;
        refreshDangerList(a);
    }

    public static void setFixCount(ScanSaverCompleteActivity a, int count) {
        a.fixCount = count;
        refreshDangerList(a);
    }

    public static void setResultCount(ScanSaverCompleteActivity a, int count) {
        a.resultCount = count;
        refreshDangerList(a);
    }

    public static void setOptimizeCount(ScanSaverCompleteActivity a, int count) {
        a.optimizeCount = count;
        refreshDangerList(a);
    }

    public static void setCleanCount(ScanSaverCompleteActivity a, int count) {
        a.cleanCount = count;
        refreshDangerList(a);
    }

    public static void refreshDangerList(ScanSaverCompleteActivity a) {
        a.adapter.notifyDataSetChanged();
        // Recounts from scratch. Example: protection off (1), clip 0, two danger apps (2), memory
        // 3, browser 0, plus one "virus_item" row gives 1+0+2+3+0+1 = 7.
        int problems = a.protectCount + a.fixCount + a.resultCount + a.optimizeCount + a.cleanCount;
        for (DangerListItem item : a.items) {
            // Threat rows have no counter of their own, so each one adds one.
            problems += "virus_item".equals(item.getId()) ? 1 : 0;
        }
        ((TextView) a.findViewById(R.id.scan_saver_complete_problems)).setText(a.getString(R.string.scan_saver_problems, problems));
        // Once finish has run, isFinishing is true, so later updates never start the result screen
        // a second time.
        if (problems == 0 && !a.isFinishing()) {
            CompleteActivity.start(a, 1, a.getString(R.string.result_state_safety), a.getString(R.string.safe_state_secure_content));
            a.finish();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_scan_saver_complete);
        Intent intent = getIntent();
        dangerApps = intent.getStringArrayListExtra("danger");
        // Protection being off counts as one problem.
        protectCount = AppPrefs.isProtect(this) ? 0 : 1;
        // Each danger app counts as one problem; a missing extra counts as none.
        resultCount = dangerApps == null ? 0 : dangerApps.size();
        fixCount = intent.getIntExtra("clip", 0);
        cleanCount = intent.getIntExtra("browser", 0);
        optimizeCount = intent.getIntExtra("memory", 0);
        // The builder gets the raw threat and danger lists and three counts; protectCount and
        // resultCount are not passed to it.
        items = DangerListBuilder.build(this, intent.getStringArrayListExtra("virus"), dangerApps, fixCount, cleanCount, optimizeCount);
        adapter = new DangerListAdapter(this, items, new ScanSaverCompleteActionListener(this));
        ListView list = findViewById(R.id.scan_saver_complete_list);
        list.setAdapter(adapter);
        // Taps go to openRow; the row buttons go to ScanSaverCompleteActionListener instead.
        list.setOnItemClickListener((parent, view, position, id) -> openRow(position));
        findViewById(R.id.scan_saver_complete_back).setOnClickListener(new ScanSaverCompleteBackListener(this));
        // Runs once at start so the headline is filled in, and a scan with nothing found goes
        // straight to the result screen.
        refreshDangerList(this);
        // Removes the first row whose subtitle equals the removed package, then returns, so at
        // most one row goes per removal and the loop never runs on shifted indices.
        UninstallBroadcast.register(this, pkg -> {
            for (int i = 0; i < items.size(); i++) {
                if (pkg.equals(items.get(i).getSubTitle())) {
                    removeItem(this, i);
                    return;
                }
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the register in onCreate; the receiver is stored under this activity.
        UninstallBroadcast.unregister(this);
    }

    /** The permission row opens the apps (2), the clipboard, browser and memory rows their dialog (4, 3, 5). */
    private void openRow(int position) {
        String id = items.get(position).getId();
        // Created before the branch, so a tap on a row with any other id still replaces the
        // listener.
        fixListener = new ScanSaverCompleteStepCallback(this, position);
        if ("permission".equals(id)) {
            // A null fragment makes this activity the requester, so the result comes back to
            // onActivityResult below.
            VirusCompleteActivity.startForResult(null, this, dangerApps, 2);
        } else if ("clip".equals(id)) {
            DialogActivity.startForResult(null, this, 4, R.drawable.clip_illustration, getString(R.string.result_clipboard_num),
                    getString(R.string.result_clipboard_desc), getString(R.string.result_dialog_privacy_cancel), getString(R.string.browsing_btn_ok));
        } else if ("browser".equals(id)) {
            DialogActivity.startForResult(null, this, 3, R.drawable.browser_illustration, getString(R.string.result_browsing_num),
                    getString(R.string.result_browsing_desc), getString(R.string.result_dialog_privacy_cancel), getString(R.string.browsing_btn_ok));
        } else if ("memory".equals(id)) {
            DialogActivity.startForResult(null, this, 5, R.drawable.memory_illustration, getString(R.string.result_dialog_memory_title),
                    getString(R.string.result_garbage_desc), getString(R.string.result_dialog_privacy_cancel), getString(R.string.result_dialog_memory_ok));
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request 2 passes on whatever result code comes back (RESULT_UNHANDLED or RESULT_OK from
        // VirusCompleteActivity); the dialog requests react only to RESULT_CONFIRM, so a cancel
        // changes nothing.
        if (requestCode == 2) {
            fixListener.onFixResult(resultCode);
        } else if (resultCode == DialogActivity.RESULT_CONFIRM) {
            if (requestCode == 3) {
                fixListener.onCleaned();
            } else if (requestCode == 4) {
                fixListener.onFixed();
            } else if (requestCode == 5) {
                fixListener.onOptimized();
            }
        }
    }
}
