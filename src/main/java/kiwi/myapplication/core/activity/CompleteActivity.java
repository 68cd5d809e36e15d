package kiwi.myapplication.core.activity;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import kiwi.myapplication.R;
import unnamed.CompleteAnimEndListener;
import unnamed.CompleteBackClickListener;
import unnamed.CompleteFinishAdapter;
import unnamed.PrefUtils;

/**
 * The result screen of every feature: type 1 scan, 2 battery, 3 boost, 4 CPU, 5 junk. Its
 * animations play one after another, then the result shows.
 */
public class CompleteActivity extends AppBaseActivity {

    public static final String EXTRA_TYPE = "type";
    public static final String EXTRA_TITLE = "title";
    public static final String EXTRA_DESC = "desc";

    private Animator[] animations;
    private int animationIndex = -1;
    private View resultLayout;

    public static void start(Context context, int type, String title, String desc) {
        Intent intent = new Intent(context, CompleteActivity.class)
                .putExtra(EXTRA_TYPE, type).putExtra(EXTRA_TITLE, title).putExtra(EXTRA_DESC, desc);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    public static void playNextAnimation(CompleteActivity activity) {
        activity.animationIndex++;
        if (activity.animationIndex < activity.animations.length) {
            activity.animations[activity.animationIndex].start();
        }
    }

    public static void showResult(CompleteActivity activity) {
        activity.resultLayout.setVisibility(View.VISIBLE);
        if (PrefUtils.getBoolean(activity, "result_double_show", false)) {
            CompleteAdActivity.start(activity);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_complete);
        findViewById(R.id.complete_back).setOnClickListener(new CompleteBackClickListener(this));
        int type = getIntent().getIntExtra(EXTRA_TYPE, 1);
        String[] types = getResources().getStringArray(R.array.complete_types);
        ((TextView) findViewById(R.id.complete_type)).setText(types[(type - 1 + types.length) % types.length]);
        ((TextView) findViewById(R.id.complete_title)).setText(getIntent().getStringExtra(EXTRA_TITLE));
        ((TextView) findViewById(R.id.complete_desc)).setText(getIntent().getStringExtra(EXTRA_DESC));
        resultLayout = findViewById(R.id.complete_result);
        View icon = findViewById(R.id.complete_icon);
        animations = new Animator[] {
                ObjectAnimator.ofFloat(icon, View.SCALE_X, 0f, 1f).setDuration(400),
                ObjectAnimator.ofFloat(icon, View.SCALE_Y, 0f, 1f).setDuration(400),
                ObjectAnimator.ofFloat(icon, View.ROTATION, 0f, 360f).setDuration(600)};
        animations[0].addListener(new CompleteAnimEndListener(this));
        animations[1].addListener(new CompleteAnimEndListener(this));
        animations[2].addListener(new CompleteFinishAdapter(this));
        playNextAnimation(this);
    }
}
