/* Stand-in for an AppLovin SDK internal, under the name the app uses (see README): the members the app calls. */
package unnamed;

import java.util.Map;

public class TrackedEvent {
    Map<String, String> extraParameters;

    Map<String, String> getExtraParameters() {
        return extraParameters;
    }
}
