package kiwi.myapplication.core.widget.textcounter;

import android.content.Context;
import android.widget.TextView;

/**
 * A text that shows a counted value; CounterAnimationRunnable steps it.
 */
public class CounterView extends TextView {

    public CounterView(Context context) {
        super(context);
    }

    public void setCurrentTextValue(float value) {
        setText(String.valueOf(value));
    }
}
