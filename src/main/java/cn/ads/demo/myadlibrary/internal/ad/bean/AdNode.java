/*
 * A plain data holder for one ad slot, bound from the ad config's JSON; other code reads its
 * limits and waterfall to decide when and what to show.
 */
package cn.ads.demo.myadlibrary.internal.ad.bean;

import java.util.List;

import unnamed.AdSlotConfig;

/**
 * One ad slot of the ad config (an entry of "ADSlot_Config"); the fields carry the JSON keys.
 * flow is the slot's waterfall, best layer first.
 */
public class AdNode {
    /**
     * Identifies the slot in the config; nothing here checks that it is unique.
     */
    public String slot_id;
    public String slot_name;
    public List<AdSlotConfig> flow;
    /** 0: every cached ad may show; 1..100: the percent of chances that a cached ad shows. */
    public int show_chance;
    /** How many ads the slot keeps loaded ahead (AdCache). */
    public int cache_size;
    /** The least number of seconds between two shows of the slot. */
    public int frequency;
    /** The most shows of the slot in a day (0: no limit). */
    public int daily_times;
    /** The most shows of all slots in a day (0: no limit). */
    public int flow_daily_times;
    /** The slot's ads are loaded ahead into AdCache. */
    public boolean is_auload;
    public boolean is_outside_ad;
    public boolean open_status;
}
