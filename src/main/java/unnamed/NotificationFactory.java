/*
 * Builds a bare notification with only the small icon set. On API 26 and later it uses the
 * platform builder with a channel; before that it uses the support-library builder.
 */
package unnamed;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Build;
import android.support.v4.app.NotificationCompat;

import com.android.notificationlibrary.R;

/**
 * 适配通知版本
 */
public class NotificationFactory {
    public static Notification createNotification(NotificationManager notificationManager, Context context) {
        Notification notification;
        // 适配8.0+版本
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Creating a channel again with an existing id does not add a second channel, so
            // repeated calls only reuse it. Low importance means the notification makes no sound.
            String channelId = "notification_manager";
            String channelName = "notification_manager";
            int importance = NotificationManager.IMPORTANCE_LOW;
            NotificationChannel channel = new NotificationChannel(channelId, channelName, importance);
            notificationManager.createNotificationChannel(channel);
            notification = new Notification.Builder(context, channelId)
                    .setSmallIcon(R.drawable.mnmn_notification_logn)
                    .build();
        } else {
            // The one-argument support builder sets no channel, which does not matter because
            // channels do not exist below API 26.
            NotificationCompat.Builder builder = new NotificationCompat.Builder(context);
            builder.setSmallIcon(R.drawable.mnmn_notification_logn);
            notification = builder.build();
        }
        return notification;
    }
}
