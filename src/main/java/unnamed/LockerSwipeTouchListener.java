/*
 * Drives a swipe-up on a LockerFragment view using raw screen Y. ACTION_DOWN records the start and
 * animates the target view up by the touched view's height. ACTION_MOVE drags it further once the
 * finger is more than threshold pixels above the start. ACTION_CANCEL and ACTION_UP stop the
 * animation and reset the translation. Only an UP that passes the swipe test calls
 * DeviceUtils.handleSwipeUp and closes the host activity while the fragment is attached.
 */
package unnamed;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.support.v4.view.MotionEventCompat;
import android.view.MotionEvent;
import android.view.View;

import com.google.android.aio.activity.BaseActivity;
import com.google.android.aio.fragment.chargerfragment.LockerFragment;

public class LockerSwipeTouchListener implements View.OnTouchListener {
  final LockerFragment fragment;
  final View view;
  final int threshold;
  final Context context;
  int startY;
  int previousY;
  /**
   * previousY trails lastY by one move event, so at ACTION_UP it holds the position from two
   * samples back.
   */
  int lastY;
  ObjectAnimator animator;

  public LockerSwipeTouchListener(LockerFragment fragment, View view, int threshold,
      Context context) {
    this.fragment = fragment;
    this.view = view;
    this.threshold = threshold;
    this.context = context;
  }

  private void cancelAnimator() {
    if (animator == null) {
      return;
    }
    animator.cancel();
    animator = null;
  }

  @Override
  public boolean onTouch(View v, MotionEvent event) {
    final int action = MotionEventCompat.getActionMasked(event);
    final int y = (int) event.getRawY();
    // Computed before the switch, so on ACTION_DOWN it uses the previous gesture's startY and is
    // not read.
    final int diff = y - startY;
    switch (action) {
      case MotionEvent.ACTION_DOWN:
        startY = y;
        previousY = y;
        lastY = y;
        cancelAnimator();
        animator = ObjectAnimator.ofFloat(view,
            "translationY", 0, -v.getHeight()).setDuration(200);
        animator.start();
        break;
      case MotionEvent.ACTION_MOVE:
        if (diff < -threshold) {
          view.setTranslationY(-v.getHeight() + diff);
        }
        previousY = lastY;
        lastY = y;
        break;
      case MotionEvent.ACTION_CANCEL:
        cancelAnimator();
        view.setTranslationY(0);
        break;
      case MotionEvent.ACTION_UP:
        // Threshold 50, start 800, moves to 700 and 600, up at 590: diff is -210 and y - previousY
        // is 590 - 700 = -110, so the swipe counts.
        cancelAnimator();
        // Swipe counts only when both the whole gesture and its last step went far enough up
        if (diff < -threshold && y - previousY < -threshold) {
          DeviceUtils.handleSwipeUp(context);
          if (fragment.isAttached()) {
            BaseActivity.closeActivity(fragment.getHostActivity());
          }
        }
        view.setTranslationY(0);
        break;
    }
    // Returning true for every action keeps the whole gesture, from down to up, with this
    // listener.
    return true;
  }
}
