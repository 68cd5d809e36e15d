/*
 * Shows the problems found by a scan and lets the user resolve them one by one or all at once.
 * Arguments from newInstance are read in onCreateView, and counts and rows are built in
 * onActivityCreated. Row taps open dialogs or activities whose results come back through
 * onActivityResult to a ScanResultActionHandler bound to the tapped position. Every resolution
 * zeroes or lowers a package-private count and removes a row; once no rows or problems remain,
 * ScanAnimFragment replaces this fragment. Uninstalls finish asynchronously through the uninstall
 * broadcast registered in onCreate.
 */
package unnamed;

import android.app.Fragment;
import android.app.FragmentTransaction;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

import kiwi.myapplication.MyApp;
import kiwi.myapplication.R;
import kiwi.myapplication.core.activity.DialogActivity;
import kiwi.myapplication.core.activity.ScanCompleteActivity;
import kiwi.myapplication.core.activity.ScanSaverCompleteActivity;
import kiwi.myapplication.core.activity.VirusCompleteActivity;
import kiwi.myapplication.core.activity.core.MainCoreActivity;
import kiwi.myapplication.core.broadcast.UninstallBroadcast;
import kiwi.myapplication.model.manager.bean.DangerListItem;

public class ScanResultFragment extends Fragment implements View.OnClickListener, AdapterView.OnItemClickListener, UninstallBroadcast.OnUninstallListener {
    private ImageView backButton;
    private ImageView moreButton;
    private TextView titleText;
    private TextView problemsText;
    private TextView problemsNumText;
    private ListView resultList;
    private View rootView;
    private RelativeLayout cleanButton;
    private RelativeLayout dangerTitleLayout;

    /**
     * Rows shown by resultAdapter; package-private so the handler and listener classes can read
     * and remove them by position, which shifts the positions of later rows.
     */
    List<DangerListItem> items;
    private DangerListAdapter resultAdapter;

    /**
     * App entries from the arguments; either may be null, which the counts treat as empty.
     */
    private ArrayList<String> dangerApps;
    private ArrayList<String> virusApps;

    /**
     * Number of danger apps; they are resolved together, so any nonzero value counts as a single
     * problem.
     */
    int dangerCount;

    /**
     * Number of virus apps still listed. Unlike the other counts, each one is a separate problem,
     * and it is lowered per uninstall or ignore.
     */
    int virusCount;

    /**
     * 1 while protection is off, 0 after it is enabled; counts as one problem.
     */
    int permissionCount;

    /**
     * These three counts come from the arguments and are each zeroed when their dialog is
     * confirmed; any nonzero value is one problem.
     */
    int clipCount;

    int browserCount;

    int memoryCount;

    /**
     * Replaced on each item click that is not returned from early and used when the next result
     * arrives, so a result is applied to the most recently tapped row.
     */
    private ScanResultCallback actionCallback;

    /**
     * Page name sent with every tracked event from this fragment.
     */
    private String pageName = VirusCompleteActivity.class.getName();
    /**
     * Problem total from onActivityCreated; it is not updated as rows are resolved, and it is what
     * ScanAnimFragment receives.
     */
    private int problemCount;
    private ScanResultListener listener = new ScanResultListenerImpl(this);

    /**
     * Both lists are cast to ArrayList for the Bundle, so callers must pass ArrayList instances or
     * get a ClassCastException; a null list passes through and is read back as null.
     */
    public static ScanResultFragment newInstance(List<String> virusAppList, List<String> dangerAppList,
                                                 int clipCount, int browserCount, int memoryCount) {
        ScanResultFragment fragment = new ScanResultFragment();
        Bundle bundle = new Bundle();
        bundle.putStringArrayList("virusAppList", (ArrayList<String>) virusAppList);
        bundle.putStringArrayList("dangerAppList", (ArrayList<String>) dangerAppList);
        bundle.putInt("clipList", clipCount);
        bundle.putInt("browserList", browserCount);
        bundle.putInt("memorySize", memoryCount);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Removes non-virus rows and starts uninstalling virus apps, records the danger apps, then
     * turns protection on; nothing happens once the fragment is detached.
     */
    private void cleanAll() {
        if (getActivity() == null) {
            return;
        }

        cleanVirusItems();
        saveIgnoreList();

        AppPrefs.setProtect(getActivity(), true);
        ProtectionHelper.update(getActivity());
    }

    /**
     * Removes the row and refreshes the adapter. When the list is empty or countProblems drops
     * below one, it switches to the scan animation, so callers must update their count before
     * calling for the check to see it.
     */
    void removeItemAt(int position) {
        //remove the result item
        items.remove(position);
        resultAdapter.notifyDataSetChanged();

        if (items.size() == 0 || countProblems() < 1) {
            openScanAnimation();
        }
    }

    /**
     * Adds every non-empty danger app entry to the stored SP_DANGER_APP_IGNORE_LIST set, the same
     * set onIgnore in ScanResultListenerImpl writes to; skipped when there are no danger apps.
     */
    private void saveIgnoreList() {
        if (getActivity() == null) {
            return;
        }

        if (dangerCount == 0 || dangerApps == null || dangerApps.size() == 0) {
            return;
        }

        Set<String> appList = StringSetStore.getStringSet(getActivity(), "SP_DANGER_APP_IGNORE_LIST");

        for (String info : dangerApps) {
            if (!TextUtils.isEmpty(info)) {
                appList.add(info);
            }
        }

        StringSetStore.putStringSet(getActivity(), "SP_DANGER_APP_IGNORE_LIST", appList);
    }

    /**
     * Finds the first row whose subtitle equals the removed package, lowers virusCount and removes
     * that row.
     */
    private void removeItemBySubTitle(String uninstalledPkgName) {
        Iterator<DangerListItem> iterator = items.iterator();
        while (iterator.hasNext()) {
            DangerListItem item = iterator.next();
            if (TextUtils.isEmpty(item.getSubTitle())) {
                continue;
            }

            if (item.getSubTitle().equals(uninstalledPkgName)) {
                // Lowered first so the problem check inside removeItemAt already sees the new
                // count.
                virusCount--;
                removeItemAt(items.indexOf(item));
                // Returning right away stops iterating over items after removeItemAt has changed
                // it.
                return;
            }
        }
    }

    /**
     * Clears the need-scan flag, stamps the last scan time and swaps R.id.frame to
     * ScanAnimFragment with problemCount, tagged scan_anim.
     */
    private void openScanAnimation() {
        AppPrefs.setNeedScan(getActivity(), false);
        AppPrefs.updateLastScanTime(getActivity());

        FragmentTransaction transaction = getFragmentManager().beginTransaction();
        transaction.setCustomAnimations(R.animator.scan_fragment_in,
                R.animator.scan_fragment_out);

        transaction.replace(R.id.frame, ScanAnimFragment.newInstance
                (problemCount, true), "scan_anim");
        // Allowing state loss lets the swap commit even after the activity saved its state, as can
        // happen when this runs from onActivityResult or a broadcast.
        transaction.commitAllowingStateLoss();
    }

    /**
     * Permission, danger, memory, clipboard and browser add one each when nonzero, while viruses
     * add their count: permission 1, virus 2, danger 3, clip 5 and the rest 0 give 1 + 2 + 1 + 1 =
     * 5.
     */
    private int countProblems() {
        int problems = permissionCount > 0 ? 1 : 0;

        if (virusCount > 0) {
            problems = virusCount + problems;
        }

        if (dangerCount > 0) {
            problems++;
        }

        if (memoryCount > 0) {
            problems++;
        }

        if (clipCount > 0) {
            problems++;
        }

        if (browserCount > 0) {
            problems++;
        }
        return problems;
    }

    /**
     * With no virus apps every row is cleared and the animation opens at once; otherwise only
     * virus rows stay, and an uninstall is requested for each one with a package name.
     */
    private void cleanVirusItems() {
        if (virusCount < 1) {
            items.clear();
            resultAdapter.notifyDataSetChanged();

            openScanAnimation();
        } else {
            Iterator<DangerListItem> iterator = items.iterator();
            while (iterator.hasNext()) {
                DangerListItem item = iterator.next();
                if (!item.getId().equals("virus_item")) {
                    iterator.remove();
                    continue;
                }

                String packageName = item.getSubTitle();
                if (TextUtils.isEmpty(packageName)) {
                    continue;
                }

                // Rows are not removed here; each goes when onPackageRemoved sees its package
                // uninstalled.
                AppUninstaller.uninstall(ScanResultFragment.this,
                        packageName, 1);
            }

            resultAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Called through UninstallBroadcast; empty names are ignored.
     */
    @Override
    public void onPackageRemoved(String pkgName) {
        if (TextUtils.isEmpty(pkgName)) {
            return;
        }

        LogUtil.logTagged("demo", "remove item " + pkgName);

        removeItemBySubTitle(pkgName);
    }

    /**
     * Marks a scan as needed until the list is resolved, derives all counts, fills the header,
     * clears the first-scan flag and builds the rows through DangerListBuilder.
     */
    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        AppPrefs.setNeedScan(getActivity(), true);
        virusCount = (virusApps == null) ? 0 : virusApps.size();
        dangerCount = (dangerApps == null) ? 0 : dangerApps.size();

        if (!AppPrefs.isProtect(getActivity())) {
            permissionCount = 1;
        }
        problemCount = countProblems();

        // Virus or danger apps give the danger header with the problem total; otherwise only the
        // safe, optimizable header is shown.
        if (virusCount != 0 || dangerCount != 0) {
            dangerTitleLayout.setBackground(getResources().getDrawable(R.drawable.shape_main_danger_bg));

            titleText.setText(getString(R.string.result_state_danger));
            problemsNumText.setText(problemCount + " ");
            problemsText.setText(getString(R.string.message_problems));
        } else {
            dangerTitleLayout.setBackground(getResources().getDrawable(R.drawable.shape_main_safe_bg));
            titleText.setText(getString(R.string.result_state_optimizable));
        }
        if (getActivity() == null) {
            return;
        }
        AppPrefs.setFirstScan(getActivity(), false);

        items = DangerListBuilder.build(getActivity(), virusApps,
                dangerApps, clipCount, browserCount, memoryCount);
        resultAdapter = new DangerListAdapter(getActivity(), items, listener);
        resultList.setAdapter(resultAdapter);

        resultList.setOnItemClickListener(this);
    }

    /**
     * Request codes 2 to 5 match the ones onItemClick uses. Code 2 passes its result code to
     * onDangerAppHandled; for the others only RESULT_CONFIRM resolves a row.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        LogUtil.logTagged("demo", "onActivityResult:" + requestCode + "  " + resultCode + "   ");

        switch (requestCode) {
            case 2:
                actionCallback.onDangerAppHandled(resultCode);
                break;
            case 3:
                if (resultCode == DialogActivity.RESULT_CONFIRM) {
                    actionCallback.onBrowserCleared();
                }
                break;
            case 4:
                if (resultCode == DialogActivity.RESULT_CONFIRM) {
                    actionCallback.onClipboardCleared();
                }
                break;
            case 5:
                if (resultCode == DialogActivity.RESULT_CONFIRM) {
                    actionCallback.onMemoryCleared();
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void onClick(View view) {
        int viewId = view.getId();

        switch (viewId) {
            case R.id.scan_clean_button:
                cleanAll();
                EventTracker.getInstance().trackEvent(getActivity(), pageName, "SCAN_RESULT_FRAGMENT_CLEAN_BUTTON_CLICK");

                // Resets the rescan flags and stamps scan_system_time, which
                // MemoryCleanNoticeListener compares with its three-hour window.
                PrefUtils.putBoolean("problem_need_scan", false);
                PrefUtils.putBoolean("12_hour_no_need_scan", false);
                PrefUtils.putBoolean("never_scan", false);
                PrefUtils.putBoolean("memory_need_scan", false);
                PrefUtils.putLong("scan_system_time", System.currentTimeMillis());

                break;
            case R.id.scan_result_back:
                if (getActivity() == null) {
                    return;
                }
                EventTracker.getInstance().trackEvent(getActivity(), pageName, "SCAN_RESULT_FRAGMENT_BACK_CLICK");

                // MainCoreActivity is started when getActivityCount reports at most one, before
                // this activity finishes.
                if(MyApp.getActivityCount() <= 1){
                    MainCoreActivity.start(getActivity());
                }
                getActivity().finish();
                break;
            case R.id.scan_result_more:
                if (getActivity() == null) {
                    return;
                }
                getActivity().startActivity(new Intent(getActivity(), ScanCompleteActivity.class));
                break;
        }
    }

    /**
     * Registered here and unregistered in onDestroy, so package removals reach onPackageRemoved
     * for the whole fragment lifetime.
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        UninstallBroadcast.register(getActivity(), this);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Bundle arguments = getArguments();

        virusApps = arguments.getStringArrayList("virusAppList");
        dangerApps = arguments.getStringArrayList("dangerAppList");
        clipCount = arguments.getInt("clipList");
        browserCount = arguments.getInt("browserList");
        memoryCount = arguments.getInt("memorySize");

        rootView = inflater.inflate(R.layout.scan_result_layout, null);
        backButton = rootView.findViewById(R.id.scan_result_back);
        moreButton = rootView.findViewById(R.id.scan_result_more);
        titleText = rootView.findViewById(R.id.scan_result_title_text);
        problemsText = rootView.findViewById(R.id.scan_result_problems_text);
        problemsNumText = rootView.findViewById(R.id.scan_result_problems_num);
        dangerTitleLayout = rootView.findViewById(R.id.scan_danger_tittle_layout);
        cleanButton = rootView.findViewById(R.id.scan_clean_button);
        resultList = rootView.findViewById(R.id.scan_result_recycleView);
        cleanButton.setOnClickListener(this);
        backButton.setOnClickListener(this);
        moreButton.setOnClickListener(this);
        return rootView;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        UninstallBroadcast.unregister(getActivity());
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }



    /**
     * Starts the screen for the tapped row type with request code 2 to 5, then binds a new
     * ScanResultActionHandler to this position for the coming result.
     */
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        String type = items.get(position).getId();
        if ("permission".equals(type)) {
            // With no danger apps the tap returns early, leaving actionCallback unchanged.
            if (dangerApps == null || dangerApps.size() == 0) {
                return;
            }

            EventTracker.getInstance().trackEvent(getActivity(), pageName, "SCAN_RESULT_FRAGMENT_PERMISSION_ITEM_CLICK");

            VirusCompleteActivity.startForResult(ScanResultFragment.this, getActivity(), dangerApps,
                    2);
        } else if ("browser".equals(type)) {
            int img = R.drawable.browser_illustration;
            String title = getString(R.string.result_browsing_num);

            String content = getString(R.string.result_browsing_desc);

            String cancel = getString(R.string.result_dialog_privacy_cancel);
            String confirm = getString(R.string.browsing_btn_ok);

            EventTracker.getInstance().trackEvent(getActivity(), pageName, "SCAN_RESULT_FRAGMENT_BROWSER_ITEM_CLICK");

            DialogActivity.startForResult(ScanResultFragment.this, getActivity(), 0x3,
                    img, title, content, cancel, confirm);
        } else if ("clip".equals(type)) {
            int img = R.drawable.clip_illustration;
            String title = getString(R.string.result_clipboard_num);

            String content = getString(R.string.result_clipboard_desc);

            String cancel = getString(R.string.result_dialog_privacy_cancel);
            String confirm = getString(R.string.browsing_btn_ok);

            EventTracker.getInstance().trackEvent(getActivity(), pageName, "SCAN_RESULT_FRAGMENT_CLIP_ITEM_CLICK");

            DialogActivity.startForResult(ScanResultFragment.this, getActivity(), 0x4,
                    img, title, content, cancel, confirm);
        } else if ("memory".equals(type)) {
            int img = R.drawable.memory_illustration;
            String title = getString(R.string.result_dialog_memory_title);
            String content = getString(R.string.result_garbage_desc);

            String cancel = getString(R.string.result_dialog_privacy_cancel);
            String confirm = getString(R.string.result_dialog_memory_ok);

            EventTracker.getInstance().trackEvent(getActivity(), pageName, "SCAN_RESULT_FRAGMENT_MEMORY_ITEM_CLICK");

            DialogActivity.startForResult(ScanResultFragment.this, getActivity(), 0x5,
                    img, title, content, cancel, confirm);
        }
        actionCallback = new ScanResultActionHandler(this, position);
    }

    /**
     * Results for the row tapped last; implemented by ScanResultActionHandler.
     */
    public interface ScanResultCallback {
        void onMemoryCleared();

        void onClipboardCleared();

        void onBrowserCleared();

        void onDangerAppHandled(int resultCode);
    }

    /**
     * Per-row button callbacks the adapter uses; adds nothing to
     * ScanSaverCompleteActivity.OnDangerItemClickListener.
     */
    public interface ScanResultListener extends ScanSaverCompleteActivity.OnDangerItemClickListener {

    }


}
