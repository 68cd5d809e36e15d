/*
 * Posts one auto-cancelling notification with the app icon, the given title and text, and a tap
 * intent.
 */
package unnamed;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.os.Build;
import android.support.v4.app.NotificationCompat;

import kiwi.myapplication.R;

/** Posts a notification that opens the given intent when tapped. */
public class NotificationHelper {
    /**
     * The channel id used for every post.
     */
    static final String CHANNEL = "upgrade";

    public static void show(Context context, NotificationManager nm, String title, String text, int id, PendingIntent intent) {
        // Channels exist only from Android O. Creating one that already exists leaves the user's
        // settings for it alone, so this runs on every post.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            nm.createNotificationChannel(new NotificationChannel(CHANNEL, context.getString(R.string.upgrade_channel),
                    NotificationManager.IMPORTANCE_DEFAULT));
        }
        // Posting with an id already in use replaces that notification instead of adding another.
        nm.notify(id, new NotificationCompat.Builder(context, CHANNEL).setSmallIcon(R.mipmap.ic_launcher)
                .setContentTitle(title).setContentText(text).setContentIntent(intent).setAutoCancel(true).build());
    }
}
