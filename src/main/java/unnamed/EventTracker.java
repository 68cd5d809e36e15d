/*
 * A process-wide singleton keeps the events in memory in call order. Both methods lock on the
 * instance, so calls from any thread are serialized.
 */
package unnamed;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

/**
 * Records the app's analytics events in this process and logs them; there is no endpoint.
 */
public class EventTracker {
    private static final EventTracker INSTANCE = new EventTracker();

    private final List<String> events = new ArrayList<>();

    public static EventTracker getInstance() {
        return INSTANCE;
    }

    /**
     * The context is not used, and the list grows with every event.
     */
    public synchronized void trackEvent(Context context, String page, String event) {
        events.add(page + ":" + event);
        Logger.debug("event " + page + ":" + event);
    }

    /** The events recorded so far, as "page:event". */
    public synchronized List<String> getEvents() {
        // Returns a copy, so callers can iterate it while new events keep arriving.
        return new ArrayList<>(events);
    }
}
