/*
 * The settings screen for the notification cleaner. onCreate shows the on/off state stored under
 * "notification_toggle", wires the toggle, close and title taps, then asks InstalledAppsManager to
 * scan and load the app list; the result comes back to the UI thread as an UpdateAppListRunnable.
 * Each row's stop button flips that app's selection through AppStopToggleListener. Selections are
 * saved as a comma-joined list of labels under "appname" in the "notificationapp" preferences,
 * which NotificationMonitor reads.
 */
package com.android.notificationlibrary;

import android.app.NotificationManager;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Collections;

import kiwi.myapplication.core.activity.AppBaseActivity;
import unnamed.AppItem;
import unnamed.AppStopToggleListener;
import unnamed.CloseNotificationListener;
import unnamed.DebugLogClickListener;
import unnamed.InstalledAppsManager;
import unnamed.NotificationToggleClickListener;
import unnamed.UpdateAppListRunnable;

/**
 * The cleaner's settings: the on/off toggle and the installed apps whose notifications it removes.
 */
public class NotificationActivity extends AppBaseActivity {

    /**
     * Public and read directly by the adapter, which shows whatever this list holds at its next
     * redraw.
     */
    public ArrayList<AppItem> appItems = new ArrayList<>();
    private View loadingView;
    private ListView listView;
    private AppListAdapter adapter;
    private View toggleHintView;
    private View toggleButton;

    public static View getLoadingView(NotificationActivity activity) {
        return activity.loadingView;
    }

    public static ListView getListView(NotificationActivity activity) {
        return activity.listView;
    }

    public static void setAdapter(NotificationActivity activity, AppListAdapter adapter) {
        activity.adapter = adapter;
    }

    public static AppListAdapter getAdapter(NotificationActivity activity) {
        return activity.adapter;
    }

    /**
     * The same preferences file that the monitor and saveAppSelection use, so the file and key
     * names must stay in step.
     */
    public static SharedPreferences getPreferences(NotificationActivity activity) {
        return activity.getSharedPreferences("notificationapp", MODE_PRIVATE);
    }

    public static View getToggleHintView(NotificationActivity activity) {
        return activity.toggleHintView;
    }

    public static View getToggleButton(NotificationActivity activity) {
        return activity.toggleButton;
    }

    public static NotificationManager getNotificationManager(NotificationActivity activity) {
        return (NotificationManager) activity.getSystemService(NOTIFICATION_SERVICE);
    }

    /** Adds the label to, or removes it from, the comma-joined names of the blocked apps. */
    public static void saveAppSelection(Context context, boolean selected, String label) {
        SharedPreferences preferences = context.getSharedPreferences("notificationapp", MODE_PRIVATE);
        // Example: with "A,B" stored, deselecting B saves "A"; selecting A removes it and appends
        // it again, saving "B,A".
        ArrayList<String> names = InstalledAppsManager.loadAppNames(preferences);
        // Removing every copy first keeps each label at most once, whatever was stored before.
        names.removeAll(Collections.singleton(label));
        if (selected) {
            names.add(label);
        }
        // commit writes before it returns, unlike apply.
        preferences.edit().putString("appname", TextUtils.join(",", names)).commit();
    }

    public void showNotification() {
        // Re-posts the count notification; it does nothing while the cleaner is off.
        NotificationMonitor.refreshNotification(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.mnmn_activity_notification);
        loadingView = findViewById(R.id.mnmn_app_loading);
        listView = findViewById(R.id.mnmn_app_list);
        toggleHintView = findViewById(R.id.mnmn_toggle_hint);
        toggleButton = findViewById(R.id.mnmn_toggle);
        // A missing toggle reads as on, which matches the monitor's default.
        boolean on = getPreferences(this).getBoolean("notification_toggle", true);
        // The hint shows only while the cleaner is off; INVISIBLE keeps its space in the layout.
        toggleHintView.setVisibility(on ? View.INVISIBLE : View.VISIBLE);
        toggleButton.setBackgroundResource(on ? R.drawable.mnmn_notification_open : R.drawable.mnmn_notification_stopn);
        toggleButton.setOnClickListener(new NotificationToggleClickListener(this));
        findViewById(R.id.mnmn_notification_close).setOnClickListener(new CloseNotificationListener(this));
        findViewById(R.id.mnmn_notification_title).setOnClickListener(new DebugLogClickListener(this));
        InstalledAppsManager manager = InstalledAppsManager.getInstance();
        manager.scanInstalledApps(this);
        // The listener is set before loading starts, so the result has somewhere to go.
        // runOnUiThread moves the update to the UI thread, whichever thread delivers it.
        manager.setListener(items -> runOnUiThread(new UpdateAppListRunnable(this, items)));
        manager.loadAppList(this);
    }

    /**
     * Holds the row's stop button so that AppStopToggleListener can change its background after a
     * tap.
     */
    public static class ViewHolder {
        public View stopButton;
    }

    public class AppListAdapter extends BaseAdapter {
        public NotificationActivity activity = NotificationActivity.this;

        @Override
        public int getCount() {
            return appItems.size();
        }

        @Override
        public Object getItem(int position) {
            return appItems.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            View row = convertView != null ? convertView
                    : getLayoutInflater().inflate(R.layout.mnmn_item_app, parent, false);
            AppItem item = appItems.get(position);
            ((ImageView) row.findViewById(R.id.mnmn_app_icon)).setImageDrawable(item.icon);
            // AppListLoader keeps the label in packageName
            ((TextView) row.findViewById(R.id.mnmn_app_name)).setText(item.packageName);
            // A fresh holder on each bind ties the button's listener to the item this row now
            // shows.
            ViewHolder holder = new ViewHolder();
            holder.stopButton = row.findViewById(R.id.mnmn_app_stop);
            // The background mirrors item.selected: selected items show the stop image.
            holder.stopButton.setBackgroundResource(item.selected ? R.drawable.mnmn_stop_app : R.drawable.mnmn_no_stop_app);
            holder.stopButton.setOnClickListener(new AppStopToggleListener(this, item, holder));
            return row;
        }
    }
}
