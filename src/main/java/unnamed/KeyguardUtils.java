/*
 * Reads the device keyguard state through KeyguardManager and, for an activity, asks the system to
 * dismiss it, checking the lock first.
 */
package unnamed;

import android.app.Activity;
import android.app.KeyguardManager;
import android.content.Context;
import android.os.Build;

/**
 * The keyguard under the lock and charger screens.
 */
public class KeyguardUtils {
    public static boolean isKeyguardLocked(Context context) {
        return ((KeyguardManager) context.getSystemService(Context.KEYGUARD_SERVICE)).isKeyguardLocked();
    }

    /** Asks to dismiss the locked keyguard over which the activity shows (a secure one asks for its credential). */
    public static void dismiss(Context context) {
        // requestDismissKeyguard exists from Android O and needs an Activity, so any other context
        // or an older version does nothing; the null callback leaves the outcome unreported.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && context instanceof Activity && isKeyguardLocked(context)) {
            ((KeyguardManager) context.getSystemService(Context.KEYGUARD_SERVICE)).requestDismissKeyguard((Activity) context, null);
        }
    }
}
