/*
 * Shows the notifications the monitor removed, as a copy of NotificationMonitor.historyList taken
 * when the screen opens. onCreate binds the views, shows either the list or the empty state, wires
 * the buttons, registers a receiver for the monitor's update broadcast, creates the UI handler and
 * starts a timer thread. Listeners, the handler, the receiver and the runnables outside this class
 * reach the screen's views and state only through the static accessors. Each row is a
 * DeleteItemView whose callbacks go to a DeleteItemListener that holds the row's position.
 */
package com.android.notificationlibrary;

import android.app.PendingIntent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.DecelerateInterpolator;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import java.util.ArrayList;

import kiwi.myapplication.core.activity.AppBaseActivity;
import unnamed.ClearHistoryListener;
import unnamed.CloseHistoryListener;
import unnamed.DeleteItemListener;
import unnamed.EasyTransition;
import unnamed.HistoryMessageHandler;
import unnamed.HistoryTimerRunnable;
import unnamed.HistoryUpdateReceiver;
import unnamed.Logger;
import unnamed.OpenSettingsAndFinishListener;
import unnamed.RemoveHistoryItemRunnable;

/**
 * The removed notifications: open one, delete one, clean all; follows the monitor's new items.
 */
public class HistoryActivity extends AppBaseActivity {

    /**
     * A screen-local copy: changes here do not touch the monitor's list, and clearNotifications
     * clears the monitor's list, not this one.
     */
    private final ArrayList<HistoryBean> historyList = new ArrayList<>();
    /**
     * Six animated icons, filled in onCreate in the order of iconIds; getFirstIcon through
     * getSixthIcon read this array from index 0.
     */
    private final View[] icons = new View[6];
    private TextView titleView;
    private View emptyView;
    private ListView listView;
    private ProgressBar progressBar;
    private HistoryAdapter adapter;
    private Handler handler;
    /**
     * Starts true and onDestroy sets it false. isProgressRunning exposes it so that a loop on
     * another thread can check it and stop.
     */
    private boolean progressRunning = true;
    private boolean animationFinished;
    private HistoryUpdateReceiver updateReceiver;

    public static ArrayList<HistoryBean> getHistoryList(HistoryActivity activity) {
        return activity.historyList;
    }

    /** The list is the screen's content: Clean all hides it, a new item shows it again. */
    public static View getContentView(HistoryActivity activity) {
        return activity.listView;
    }

    public static View getEmptyView(HistoryActivity activity) {
        return activity.emptyView;
    }

    public static ListView getListView(HistoryActivity activity) {
        return activity.listView;
    }

    public static TextView getTitleView(HistoryActivity activity) {
        return activity.titleView;
    }

    public static HistoryAdapter getAdapter(HistoryActivity activity) {
        return activity.adapter;
    }

    public static Handler getHandler(HistoryActivity activity) {
        return activity.handler;
    }

    public static boolean isProgressRunning(HistoryActivity activity) {
        return activity.progressRunning;
    }

    public static void updateProgress(HistoryActivity activity) {
        // Adds one step to the progress bar on each call. The bar's max sets how many calls fill
        // it; a ProgressBar's default max is 100.
        activity.progressBar.incrementProgressBy(1);
    }

    public static View getFirstIcon(HistoryActivity activity) {
        return activity.icons[0];
    }

    public static View getSecondIcon(HistoryActivity activity) {
        return activity.icons[1];
    }

    public static View getThirdIcon(HistoryActivity activity) {
        return activity.icons[2];
    }

    public static View getFourthIcon(HistoryActivity activity) {
        return activity.icons[3];
    }

    public static View getFifthIcon(HistoryActivity activity) {
        return activity.icons[4];
    }

    public static View getSixthIcon(HistoryActivity activity) {
        return activity.icons[5];
    }

    public static void startFirstAnimation(HistoryActivity activity, View icon, long duration) {
        // Resetting to 0 first makes each call spin a full turn; a view already at 360 would
        // otherwise not move.
        icon.setRotation(0f);
        icon.animate().rotation(360f).setDuration(duration);
    }

    public static void startIconAnimation(HistoryActivity activity, View icon, long duration) {
        // The scale is reset to 0 first, so a repeated call plays the growth again from nothing to
        // full size.
        icon.setScaleX(0f);
        icon.setScaleY(0f);
        icon.animate().scaleX(1f).scaleY(1f).setDuration(duration);
    }

    public static void setAnimationFinished(HistoryActivity activity, boolean finished) {
        activity.animationFinished = finished;
    }

    /** Clean all: the monitor's history too, also while no monitor runs. */
    public static void clearNotifications(HistoryActivity activity) {
        // This screen's own copy and its adapter are not touched here.
        NotificationMonitor.historyList.clear();
    }

    /** Runs the removed notification's own tap action. */
    public static void openItem(HistoryActivity activity, int position) {
        // The position indexes this screen's copy, so it must be within the copy's current size or
        // get throws.
        PendingIntent intent = activity.historyList.get(position).intent;
        // A removed notification may have had no content intent, so null means there is nothing to
        // open. A cancelled intent is only logged.
        if (intent != null) {
            try {
                intent.send();
            } catch (PendingIntent.CanceledException e) {
                Logger.debug("history item: " + e);
            }
        }
    }

    /** The removal touches views, so it runs on the UI thread. */
    public static void deleteItem(HistoryActivity activity, int position) {
        // Only the position is passed on; RemoveHistoryItemRunnable works on this screen.
        activity.handler.post(new RemoveHistoryItemRunnable(activity, position));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.mnmn_activity_history);
        titleView = findViewById(R.id.mnmn_history_title);
        emptyView = findViewById(R.id.mnmn_history_empty);
        listView = findViewById(R.id.mnmn_history_list);
        progressBar = findViewById(R.id.mnmn_history_progress);
        int[] iconIds = {R.id.mnmn_history_icon1, R.id.mnmn_history_icon2, R.id.mnmn_history_icon3,
                R.id.mnmn_history_icon4, R.id.mnmn_history_icon5, R.id.mnmn_history_icon6};
        for (int i = 0; i < icons.length; i++) {
            icons[i] = findViewById(iconIds[i]);
        }
        // The copy is taken once; later items arrive through the update receiver registered below.
        historyList.addAll(NotificationMonitor.historyList);
        adapter = new HistoryAdapter();
        listView.setAdapter(adapter);
        // When nothing has been removed yet, the list is hidden and the title shows the all-clear
        // text instead.
        if (historyList.isEmpty()) {
            listView.setVisibility(View.GONE);
            emptyView.setVisibility(View.VISIBLE);
            titleView.setText(R.string.mnmn_notification_great_state);
        }
        findViewById(R.id.mnmn_history_close).setOnClickListener(new CloseHistoryListener(this));
        findViewById(R.id.mnmn_history_clean).setOnClickListener(new ClearHistoryListener(this));
        findViewById(R.id.mnmn_history_settings).setOnClickListener(new OpenSettingsAndFinishListener(this));
        updateReceiver = new HistoryUpdateReceiver(this);
        // Receives the monitor's ACTION_UPDATE broadcast, which is sent after each removal; it is
        // unregistered in onDestroy.
        registerReceiver(updateReceiver, new IntentFilter(NotificationMonitor.ACTION_UPDATE));
        // Created before the timer thread starts, so the thread can reach the handler through
        // getHandler from its first run.
        handler = new HistoryMessageHandler(this);
        new Thread(new HistoryTimerRunnable(this)).start();
        // Plays the enter animation over 500 ms with a decelerating curve.
        EasyTransition.startEnterTransition(this, 500, new DecelerateInterpolator(), null);
    }

    @Override
    protected void onDestroy() {
        // Cleared before anything else, so the timer thread sees that the screen is going away.
        progressRunning = false;
        unregisterReceiver(updateReceiver);
        super.onDestroy();
    }

    /**
     * Reads historyList directly, so after the list changes the adapter must be told
     * (notifyDataSetChanged) before the rows update.
     */
    public class HistoryAdapter extends BaseAdapter {
        public HistoryActivity activity = HistoryActivity.this;

        @Override
        public int getCount() {
            return historyList.size();
        }

        @Override
        public Object getItem(int position) {
            return historyList.get(position);
        }

        @Override
        public long getItemId(int position) {
            // Ids are positions, so they shift when an earlier row is removed.
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // Recycled rows are reused. The root of the row layout must be a DeleteItemView for
            // the cast to hold.
            DeleteItemView row = (DeleteItemView) (convertView != null ? convertView
                    : getLayoutInflater().inflate(R.layout.mnmn_item_history, parent, false));
            HistoryBean bean = historyList.get(position);
            Drawable icon = null;
            try {
                // Looks up the icon of the app that posted the notification, by its package name.
                icon = getPackageManager().getApplicationIcon(bean.packname);
            } catch (PackageManager.NameNotFoundException e) {
                // an uninstalled app's row keeps no icon
            }
            ((ImageView) row.findViewById(R.id.mnmn_history_item_icon)).setImageDrawable(icon);
            ((TextView) row.findViewById(R.id.mnmn_history_item_title)).setText(bean.title);
            ((TextView) row.findViewById(R.id.mnmn_history_item_text)).setText(bean.text);
            // The listener is replaced on every bind, so a recycled row reports the position it
            // now shows.
            row.setOnItemActionListener(new DeleteItemListener(this, position));
            return row;
        }
    }
}
