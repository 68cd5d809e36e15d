/*
 * A plain record of one removed notification, built by the monitor. title, text and intent may be
 * null when the notification had none.
 */
package com.android.notificationlibrary;

import android.app.PendingIntent;

/**
 * One notification the monitor removed: its app, post time, texts and tap action.
 */
public class HistoryBean {
    public String packname;
    public long postTime;
    public CharSequence title;
    public CharSequence text;
    public PendingIntent intent;
}
