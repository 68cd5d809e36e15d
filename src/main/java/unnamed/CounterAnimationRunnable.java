/*
 * Steps a CounterView's shown number from startValue toward endValue by re-posting itself on the
 * view every interval milliseconds, adding step each time and clamping the last shown value to
 * endValue.
 */
package unnamed;

import kiwi.myapplication.core.widget.textcounter.CounterView;

public class CounterAnimationRunnable implements Runnable{
    final CounterView view;
    final float startValue;
    final float endValue;
    final long interval;
    final float step;
    float currentValue;
    float lastValue;

    public CounterAnimationRunnable(CounterView view,
                                     float startValue, float endValue, long interval, float step) {
        this.view = view;
        this.startValue = startValue;
        this.endValue = endValue;
        this.interval = interval;
        this.step = step;
        this.currentValue = startValue;
        // Starting one step behind startValue makes hasMoreSteps true on the first run, so
        // startValue itself is shown first.
        this.lastValue = startValue - step;
    }

    private boolean hasMoreSteps() {
        if (this.step >= 0.0F) {
            return (this.endValue > this.lastValue);
        }
        return (this.endValue < this.lastValue);
    }

    @Override
    public void run() {
        // Example: start 0, end 10, step 3 shows 0, 3, 6 and 9, then 12 is clamped to 10;
        // lastValue becomes 12, so the next run stops.
        if (hasMoreSteps()) {
            float v = (this.step >= 0.0F ? this.currentValue > this.endValue : this.currentValue < this.endValue) ? this.endValue : this.currentValue;
            this.view.setCurrentTextValue(v);
            this.lastValue = this.currentValue;
            this.currentValue = this.currentValue + this.step;
            // Removing first keeps at most one pending copy of this runnable in the view's queue.
            this.view.removeCallbacks(this);
            this.view.postDelayed(this, this.interval);
        }
    }
}
