package unnamed;

import cn.ads.demo.myadlibrary.internal.ad.bean.AdNode;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * The native ads loaded ahead, per slot, each with the flow layer it came from (its level; 0 is the
 * best), best level first, the newest first within a level. A slot keeps at most its cache_size
 * ads (the oldest of the worst level goes); an ad past its lifetime
 * (AdContent.cacheTime) is dropped.
 */
public class AdCache {
    private static final AdCache instance = new AdCache();
    private final Map<String, List<Entry>> slots = new HashMap<>();

    static class Entry {
        final int level;
        final AdContent ad;

        Entry(int level, AdContent ad) {
            this.level = level;
            this.ad = ad;
        }
    }

    public static AdCache getInstance() {
        return instance;
    }

    /** The slot's ads that have not expired. */
    private List<Entry> entries(String slotId) {
        List<Entry> entries = slots.get(slotId);
        if (entries == null) {
            entries = new ArrayList<>();
            slots.put(slotId, entries);
        }
        for (Iterator<Entry> it = entries.iterator(); it.hasNext(); ) {
            Entry entry = it.next();
            if (entry.ad.isExpired()) {
                it.remove();
                entry.ad.destroy();
            }
        }
        return entries;
    }

    public synchronized void put(String slotId, int level, AdContent ad) {
        List<Entry> entries = entries(slotId);
        int i = 0;
        while (i < entries.size() && entries.get(i).level < level) {
            i++;
        }
        entries.add(i, new Entry(level, ad));
        while (ad.adNode != null && entries.size() > Math.max(1, ad.adNode.cache_size)) {
            entries.remove(entries.size() - 1).ad.destroy();
        }
    }

    /** Takes the slot's ad of that level out of the cache, or gives null. */
    public synchronized AdContent getCached(AdNode node, int level) {
        for (Iterator<Entry> it = entries(node.slot_id).iterator(); it.hasNext(); ) {
            Entry entry = it.next();
            if (entry.level == level) {
                it.remove();
                return entry.ad;
            }
        }
        return null;
    }

    public synchronized int getCount(String slotId) {
        return entries(slotId).size();
    }

    public synchronized boolean hasCache(AdNode node) {
        return !entries(node.slot_id).isEmpty();
    }

    public synchronized boolean isFull(AdNode node) {
        return entries(node.slot_id).size() >= node.cache_size;
    }

    /** The slot holds cache_size ads of this level or better. */
    public synchronized boolean isLevelFull(AdNode node, int level) {
        int count = 0;
        for (Entry entry : entries(node.slot_id)) {
            count += entry.level <= level ? 1 : 0;
        }
        return count >= node.cache_size;
    }

    /** The level of the slot's worst ad: a refresh tries the layers above it. */
    public synchronized int getCacheLevel(String slotId) {
        List<Entry> entries = entries(slotId);
        return entries.isEmpty() ? 0 : entries.get(entries.size() - 1).level;
    }
}
