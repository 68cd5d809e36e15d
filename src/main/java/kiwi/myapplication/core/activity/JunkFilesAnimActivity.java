/*
 * Shows a short transition after the clean: the background fades from the risk colour to the safe
 * colour over one second while the icon turns twice over 1.5 seconds. Listeners on both animators
 * take the screen onward. The cleaned size arrives as an intent extra and is kept in a static
 * field, so getJunkSizeText can hand it to code that holds no reference to the screen.
 */
package kiwi.myapplication.core.activity;

import android.animation.ArgbEvaluator;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import kiwi.myapplication.R;
import unnamed.JunkFilesAnimBackClickListener;
import unnamed.JunkFilesAnimBackgroundListener;
import unnamed.JunkFilesAnimEndListener;

/**
 * Plays after a junk clean, then opens the result screen with the cleaned size.
 */
public class JunkFilesAnimActivity extends AppBaseActivity {

    private static final String EXTRA_SIZE = "size";
    /**
     * Static, so it holds the size from the latest onCreate and outlives the screen; it is null
     * when the intent carried no extra.
     */
    private static String junkSizeText;

    private View backgroundView;

    /** sizeText: the cleaned size as text. */
    public static void start(Context context, String sizeText) {
        context.startActivity(new Intent(context, JunkFilesAnimActivity.class).putExtra(EXTRA_SIZE, sizeText));
    }

    public static View getBackgroundView(JunkFilesAnimActivity a) {
        return a.backgroundView;
    }

    public static String getJunkSizeText() {
        return junkSizeText;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_junk_files_anim);
        junkSizeText = getIntent().getStringExtra(EXTRA_SIZE);
        backgroundView = findViewById(R.id.junk_anim_background);
        findViewById(R.id.junk_anim_back).setOnClickListener(new JunkFilesAnimBackClickListener(this));
        ObjectAnimator background = ObjectAnimator.ofInt(backgroundView, "backgroundColor",
                getResources().getColor(R.color.junk_risk), getResources().getColor(R.color.junk_safe)).setDuration(1000);
        // ArgbEvaluator blends each colour channel on its own; the default integer evaluator would
        // step through the packed value and show unrelated colours on the way.
        background.setEvaluator(new ArgbEvaluator());
        background.addListener(new JunkFilesAnimBackgroundListener(this));
        background.start();
        ObjectAnimator sweep = ObjectAnimator.ofFloat(findViewById(R.id.junk_anim_icon), View.ROTATION, 0f, 720f).setDuration(1500);
        sweep.addListener(new JunkFilesAnimEndListener(this));
        sweep.start();
    }
}
