/*
 * Touch listener for a LockerFragment ad view that reads the keyguard state on every event. Only
 * an ACTION_UP while the keyguard is locked is passed to the fragment and consumed. Every other
 * event returns false and stays with the view, including an up event when the keyguard is
 * unlocked.
 */
package unnamed;

import android.content.Context;
import android.view.MotionEvent;
import android.view.View;

import com.google.android.aio.fragment.chargerfragment.LockerFragment;

public class LockerTouchListener implements View.OnTouchListener {
  final LockerFragment fragment;
  final Context context;
  final String slotId;

  public LockerTouchListener(LockerFragment fragment, Context context, String slotId) {
    this.fragment = fragment;
    this.context = context;
    this.slotId = slotId;
  }

  @Override
  public boolean onTouch(View view, MotionEvent event) {
    final boolean locked = KeyguardUtils.isKeyguardLocked(context);
    Log.debug(Log.TAG, "onTouch slotId:" + slotId + " isKeyboardLocked:" + locked);
    if (locked && MotionEvent.ACTION_UP == event.getAction()) {
      Log.debug(Log.TAG,
          "onTouch ACTION_UP slotId:" + slotId + " isKeyboardLocked:" + locked);
      LockerFragment.onAdViewTouched(fragment, view);
      return true;
    }
    return false;
  }
}
