package kiwi.myapplication.core.activity;

import android.os.Bundle;

import kiwi.myapplication.R;
import unnamed.AboutUsBackClickListener;

public class AboutUsActivity extends AppBaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_about_us);
        findViewById(R.id.back).setOnClickListener(new AboutUsBackClickListener(this));
    }
}
