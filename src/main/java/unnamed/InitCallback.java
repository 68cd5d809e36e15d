/*
 * A single method receives every event with its label, params and extra; value is a boxed Long, so
 * it may be null.
 */
package unnamed;

import java.util.Map;

/** Receives the ad library's events (AdEventTracker). */
public interface InitCallback {
    void onEvent(String event, String label, Long value, Map<String, String> params, String extra);
}
