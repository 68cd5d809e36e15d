/*
 * Hosts the scan flow in R.id.frame, starting with ScanMainFragment under the tag scan_main.
 */
package kiwi.myapplication.core.activity;

import android.app.Fragment;
import android.os.Bundle;

import kiwi.myapplication.R;
import unnamed.PrefUtils;
import unnamed.ScanMainFragment;

/** The device scan: ScanMainFragment, then the result list or the end animation, in R.id.frame. */
public class ScanActivity extends AppBaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_scan);
        // Only on first creation: after recreation the fragment manager restores the fragment, and
        // adding it again would stack a second one.
        if (savedInstanceState == null) {
            Bundle args = new Bundle();
            // Problems found by the last scan and not yet cleaned start it on the danger background.
            args.putBoolean("background", PrefUtils.getBoolean(this, "problem_need_scan", false));
            Fragment fragment = new ScanMainFragment();
            fragment.setArguments(args);
            getFragmentManager().beginTransaction().add(R.id.frame, fragment, "scan_main").commit();
        }
    }
}
