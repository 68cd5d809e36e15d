/*
 * A plain screen from activity_scan_complete whose back view finishes it.
 */
package kiwi.myapplication.core.activity;

import android.os.Bundle;

import kiwi.myapplication.R;

/** "More" from the scan result: what the scan looks at. */
public class ScanCompleteActivity extends AppBaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_scan_complete);
        findViewById(R.id.scan_complete_back).setOnClickListener(v -> finish());
    }
}
