/*
 * Asks the launcher to pin a home-screen shortcut that opens ShoutCutSplashActivity, but only when
 * pin requests are supported; otherwise it does nothing. Once the shortcut is pinned, the launcher
 * uses the given IntentSender to send a broadcast to SystemLuncherReceiver.
 */
package unnamed;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.support.v4.content.pm.ShortcutInfoCompat;
import android.support.v4.content.pm.ShortcutManagerCompat;
import android.support.v4.graphics.drawable.IconCompat;

import kiwi.myapplication.R;
import kiwi.myapplication.core.activity.ShoutCutSplashActivity;
import kiwi.myapplication.core.broadcast.SystemLuncherReceiver;

public class ShortcutCreator {

    public static void addShortcut(Context context) {
        if (ShortcutManagerCompat.isRequestPinShortcutSupported(context)) {
            Intent shortcutIntent = new Intent(context, ShoutCutSplashActivity.class);
            // Shortcut intents must carry an action, or building the shortcut fails.
            shortcutIntent.setAction(Intent.ACTION_VIEW);
            // A fixed id, so repeated requests refer to the same shortcut.
            ShortcutInfoCompat pinShortcutInfo = new ShortcutInfoCompat.Builder(context, "app shout cut")
                    .setIcon(IconCompat.createWithBitmap(BitmapFactory.decodeResource(context.getResources(), R.mipmap.ic_launcher)))
                    .setShortLabel(context.getString(R.string.app_short_name))
                    .setIntent(shortcutIntent)
                    .build();

            PendingIntent shortcutCallbackIntent;
            // Request code 0 with FLAG_UPDATE_CURRENT reuses and updates one PendingIntent across
            // calls.
            shortcutCallbackIntent = PendingIntent.getBroadcast(context, 0, new Intent(context, SystemLuncherReceiver.class), PendingIntent.FLAG_UPDATE_CURRENT);

            // Any exception from the pin request is dropped, so the method returns silently.
            try {
                ShortcutManagerCompat.requestPinShortcut(context, pinShortcutInfo, shortcutCallbackIntent.getIntentSender());
            } catch (Exception e) {
            }
        }
    }
}
