/*
 * Process-wide singleton that forwards analytics events to an optional callback, keeps a static
 * list of allowed packages and can switch the notification feature off. With no callback set,
 * every track method drops its event.
 */
package unnamed;

import android.app.NotificationManager;
import android.content.Context;

import com.android.notificationlibrary.NotificationMonitor;

import java.util.ArrayList;

public class Statistics {

    private static Statistics instance;
    /**
     * Static, so every caller sees one list; setAllowedPackages replaces its contents in place.
     */
    public static ArrayList<String> allowedPackages = new ArrayList<>();
    EventCallback callback;

    public static Statistics getInstance() {
        // Created on first use and reused afterward.
        if (instance == null) {
            instance = new Statistics();
        }
        return instance;
    }

    public void shutdown(Context context) {
        Logger.debug("notification: shutSDK");
        // commit writes the toggle synchronously, before the notification is cancelled and the
        // shared history is emptied.
        context.getSharedPreferences("notificationapp", Context.MODE_PRIVATE)
                .edit().putBoolean("notification_toggle", false).commit();
        ((NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE))
                .cancel(1111);
        NotificationMonitor.historyList.clear();
    }

    public void trackEvent(String category, String action, String label) {
        if(callback != null) {
            callback.onEvent(category, action, label);
        }
    }

    public void setAllowedPackages(ArrayList<String> packages) {
        allowedPackages.clear();
        // The given list's elements are copied in, so later changes to that list don't affect this
        // one. Passing null throws from addAll.
        allowedPackages.addAll(packages);
    }

    public void setEventCallback(EventCallback callback) {
        this.callback = callback;
    }

    public void trackClickEvent(String category, String action, String label) {
        if(callback != null) {
            callback.onEvent(category, action, label);
        }
    }

    public void trackViewEvent(String category, String action, String label) {
        if(callback != null) {
            callback.onEvent(category, action, label);
        }
    }

    public void trackActionEvent(String category, String action, String label) {
        if(callback != null) {
            callback.onEvent(category, action, label);
        }
    }

    public void trackStateEvent(String category, String action, String label) {
        if(callback != null) {
            callback.onEvent(category, action, label);
        }
    }
}
