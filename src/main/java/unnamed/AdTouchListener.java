package unnamed;

import android.view.MotionEvent;
import android.view.View;

class AdTouchListener implements View.OnTouchListener {
    final FacebookAdAdapter owner;

    AdTouchListener(FacebookAdAdapter owner) {
        this.owner = owner;
    }

    public boolean onTouch(View view, MotionEvent event) {
        AdLog.log(AdLog.TAG, "onTouch");
        // The click time is recorded once per touch, at its ACTION_DOWN.
        if(event.getAction() == MotionEvent.ACTION_DOWN) {
            AdConfigManager.getInstance().recordClickTime(this.owner.context);
        }

        // Returning false leaves the event unconsumed, so the view's own click handling still
        // runs.
        return false;
    }
}
