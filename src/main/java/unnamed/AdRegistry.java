/*
 * Holds one process-wide registry of ads keyed by string. The first getInstance call creates it
 * under double-checked locking, so concurrent first calls still build only one instance. getAd
 * then reads a fixed key from the map.
 */
package unnamed;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

import org.communicator.solo.adfactory.application.ad.IAd;

public class AdRegistry {
    private Context appContext;
    /**
     * Volatile so that a thread which sees it non-null outside the lock also sees the fully built
     * instance.
     */
    private static volatile AdRegistry instance = null;
    private Map<String, IAd> adsByKey = new HashMap<String, IAd>();

    /**
     * Lazy singleton. The first context passed wins, and later contexts are ignored.
     */
    public static AdRegistry getInstance(Context context) {
        if (instance == null) {
            synchronized (AdRegistry.class) {
                if (instance == null) {
                    instance = new AdRegistry(context);
                }
            }
        }
        return instance;
    }

    public AdRegistry(Context context) {
        // Keeps only the application context, so no activity is held.
        this.appContext = context.getApplicationContext();
    }

    /**
     * Returns null when nothing is stored under this key.
     */
    public IAd getAd() {
        return adsByKey.get("00501");
    }

}
