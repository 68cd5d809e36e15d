/* Stand-in for an AppLovin SDK internal, under the name the app uses (see README): the members the app calls. */
package unnamed;

import java.util.EnumMap;
import java.util.Map;

/** Counts the mediation loads by kind. */
public class AdapterTracker {
    private final Map<AdStateTag, Integer> counts = new EnumMap<>(AdStateTag.class);

    void track(AdStateTag tag) {
        counts.merge(tag, 1, Integer::sum);
    }
}
