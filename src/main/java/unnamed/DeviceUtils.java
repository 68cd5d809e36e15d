/*
 * Thin static wrappers: one registers a receiver on the given context, the other dismisses the
 * keyguard through KeyguardUtils.
 */
package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.IntentFilter;

public class DeviceUtils {
    public static void registerReceiver(Context context, BroadcastReceiver receiver, IntentFilter filter) {
        // The receiver is registered on the given context, so it must be unregistered on that same
        // context.
        context.registerReceiver(receiver, filter);
    }

    /** The lock screen was swiped away: the keyguard under it goes too. */
    public static void handleSwipeUp(Context context) {
        KeyguardUtils.dismiss(context);
    }
}
