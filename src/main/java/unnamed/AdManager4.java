package unnamed;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

import org.communicator.solo.adfactory.application.ad.IAd;

public class AdManager4 {
    private Context appContext;
    private static volatile AdManager4 instance = null;
    private Map<String, IAd> adsByKey = new HashMap<String, IAd>();

    /**
     * Lazy singleton. The first context passed wins, and later contexts are ignored.
     */
    public static AdManager4 getInstance(Context context) {
        if (instance == null) {
            synchronized (AdManager4.class) {
                if (instance == null) {
                    instance = new AdManager4(context);
                }
            }
        }
        return instance;
    }

    public AdManager4(Context context) {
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
