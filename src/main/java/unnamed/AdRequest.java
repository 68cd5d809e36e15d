/*
 * Carries one slot's ad request. Builder sets fields on a single instance, and build returns that
 * same object, so later setter calls on the builder still change it. load hands the request to a
 * new AdFlowLoader. isAllowed is the show gate: it reads the last-show time and daily counters
 * from preferences.
 */
package unnamed;

import android.content.Context;

import cn.ads.demo.myadlibrary.internal.ad.bean.AdNode;

/**
 * A request for a slot's ad (AdConfigManager.showAd), run by AdFlowLoader. limit, when above 0, asks
 * for the parallel flow: highFloor layers (at least 1) are requested at once and after limit ms
 * the best ad loaded so far is delivered (with none, the failure). cacheOnly: the ad is for a
 * cache, so the ads that AdCache holds for the slot are not taken. autoShow is kept: the listener
 * shows what it gets.
 */
public class AdRequest {
    final Context context;
    final String slotId;
    boolean autoShow = true;
    boolean cacheOnly;
    int limit;
    int highFloor;
    AdDispatcher listener;

    AdRequest(Context context, String slotId) {
        // Only the application context is stored, so a request held by a loader keeps no activity
        // alive.
        this.context = context.getApplicationContext();
        this.slotId = slotId;
    }

    public static class Builder {
        private final AdRequest request;

        public Builder(Context context, String slotId) {
            request = new AdRequest(context, slotId);
        }

        public Builder(Context context, AdRequest from) {
            // Copies every field of from onto a new request for the same slot; the listener
            // reference is shared between the two requests.
            this(context, from.slotId);
            setAutoShow(from.autoShow).setCacheOnly(from.cacheOnly).setLimit(from.limit).setHighFloor(from.highFloor).setListener(from.listener);
        }

        public Builder setAutoShow(boolean autoShow) {
            request.autoShow = autoShow;
            return this;
        }

        public Builder setCacheOnly(boolean cacheOnly) {
            request.cacheOnly = cacheOnly;
            return this;
        }

        public Builder setLimit(int limit) {
            request.limit = limit;
            return this;
        }

        public Builder setHighFloor(int highFloor) {
            request.highFloor = highFloor;
            return this;
        }

        public Builder setListener(AdDispatcher listener) {
            request.listener = listener;
            return this;
        }

        public AdRequest build() {
            return request;
        }
    }

    public void load() {
        new AdFlowLoader(context).load(this);
    }

    /**
     * The slot may show: its last show is frequency seconds ago or more, and the shows of the day
     * are below daily_times (the slot's) and flow_daily_times (all slots'); 0 means no limit.
     */
    public static boolean isAllowed(Context context, AdNode node) {
        String day = TimeUtil.currentDayKey();
        // Milliseconds since the slot's last show, with 0 read when it never showed. With
        // frequency 30, a first show passes the gap check, because now minus 0 is far above 30000.
        long since = System.currentTimeMillis() - PrefUtils.getLong(context, AdFrequencyManager.LAST_SHOW + node.slot_id, 0L);
        // frequency is in seconds, hence the times 1000. The per-slot count key joins the slot id
        // and the day key with an underscore, so each day key has its own counter.
        return since >= node.frequency * 1000L
                && (node.daily_times <= 0 || PrefUtils.getInt(context, AdFrequencyManager.SHOWS + node.slot_id + "_" + day) < node.daily_times)
                && (node.flow_daily_times <= 0 || PrefUtils.getInt(context, AdFrequencyManager.ALL_SHOWS + day) < node.flow_daily_times);
    }
}
