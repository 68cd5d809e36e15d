package kiwi.myapplication.core.activity;

import android.os.Bundle;

import kiwi.myapplication.R;
import unnamed.FeedbackBackClickListener;

public class FeedbackActivity extends AppBaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_feedback);
        findViewById(R.id.back).setOnClickListener(new FeedbackBackClickListener(this));
    }
}
