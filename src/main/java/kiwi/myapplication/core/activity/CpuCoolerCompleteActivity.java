package kiwi.myapplication.core.activity;

import android.os.Bundle;
import android.widget.TextView;

import kiwi.myapplication.R;
import unnamed.CpuResultBackClickListener;

/**
 * The CPU cooler's own result page: its text and the back button.
 */
public class CpuCoolerCompleteActivity extends AppBaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tool_anim);
        findViewById(R.id.tool_back).setOnClickListener(new CpuResultBackClickListener(this));
        ((TextView) findViewById(R.id.tool_title)).setText(R.string.safe_head_cpu_temp);
    }
}
