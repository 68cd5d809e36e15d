/*
 * Gives the lock screen's tools one static launcher for the phone boost screen.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;

import kiwi.myapplication.core.activity.PhoneBoostActivity;

/**
 * What the lock screen's tools open in the app.
 */
public class CleanSettings {
    /** The app's phone boost. */
    public static void boost(Context context) {
        // NEW_TASK lets a context that is not an activity, such as a service, start the screen.
        context.startActivity(new Intent(context, PhoneBoostActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
    }
}
