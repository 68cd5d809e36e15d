/*
 * Keeps show counts in preferences. Daily counters are keyed by TimeUtil.currentDayKey(), so a new
 * day key starts a new counter. The last-show time uses wall-clock milliseconds. Each increment is
 * a read followed by a write with no locking.
 */
package unnamed;

import android.content.Context;

/**
 * Records the shows that AdRequest.isAllowed counts: per slot its last show time and its shows of
 * the day, and the shows of the day of all slots.
 */
public class AdFrequencyManager {
    static final String LAST_SHOW = "ad_last_show_";
    static final String SHOWS = "ad_shows_";
    static final String ALL_SHOWS = "ad_shows_all_";

    /** The slot's show, for its frequency and daily_times. */
    public static void recordShow(Context context, String slotId, int frequency, int dailyTimes) {
        PrefUtils.putLong(context, LAST_SHOW + slotId, System.currentTimeMillis());
        // For example, slot "s1" counts under "ad_shows_s1_" followed by the day key.
        String key = SHOWS + slotId + "_" + TimeUtil.currentDayKey();
        PrefUtils.putInt(context, key, PrefUtils.getInt(context, key) + 1);
    }

    /** The show counted among all slots' shows of the day, for flow_daily_times. */
    public static void recordShow(Context context, String slotId, int flowDailyTimes) {
        // All slots share one counter per day under "ad_shows_all_" followed by the day key.
        String key = ALL_SHOWS + TimeUtil.currentDayKey();
        PrefUtils.putInt(context, key, PrefUtils.getInt(context, key) + 1);
    }
}
