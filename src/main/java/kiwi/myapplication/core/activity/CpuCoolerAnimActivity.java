package kiwi.myapplication.core.activity;

import android.animation.ObjectAnimator;
import android.os.Bundle;
import android.view.View;

import kiwi.myapplication.R;
import unnamed.CpuAnimBackClickListener;
import unnamed.CpuAnimBackgroundListener;
import unnamed.CpuDropCompleteListener;

/**
 * The CPU cooler's transition: the temperature drops, then the result screen.
 */
public class CpuCoolerAnimActivity extends AppBaseActivity {

    private View backgroundLayout;
    private ObjectAnimator animator;

    public static View getBackgroundLayout(CpuCoolerAnimActivity a) {
        return a.backgroundLayout;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tool_anim);
        findViewById(R.id.tool_back).setOnClickListener(new CpuAnimBackClickListener(this));
        backgroundLayout = findViewById(R.id.tool_background);
        backgroundLayout.setBackgroundResource(R.drawable.shape_danger_vertical_bg);
        animator = ObjectAnimator.ofFloat(findViewById(R.id.tool_image), View.TRANSLATION_Y, 0f, 200f)
                .setDuration(2000);
        animator.addListener(new CpuAnimBackgroundListener(this));
        animator.addListener(new CpuDropCompleteListener(this));
        animator.start();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // a destroyed screen hands on nothing
        animator.removeAllListeners();
        animator.cancel();
    }
}
