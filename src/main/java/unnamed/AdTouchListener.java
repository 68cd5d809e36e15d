package unnamed;

import android.content.Context;
import android.view.MotionEvent;
import android.view.View;

class AdTouchListener implements View.OnTouchListener {
    final FacebookAdAdapter owner;

    AdTouchListener(FacebookAdAdapter owner) {
        this.owner = owner;
    }

    public boolean onTouch(View view, MotionEvent event) {
        AdLog.log(AdLog.TAG, "onTouch");
        // Action 0 is ACTION_DOWN, so the click time is recorded once per touch.
        if(event.getAction() == 0) {
            AdConfigManager.getInstance().recordClickTime((Context) this.owner.context);
        }

        // Returning false leaves the event unconsumed, so the view's own click handling still
        // runs.
        return false;
    }
}
