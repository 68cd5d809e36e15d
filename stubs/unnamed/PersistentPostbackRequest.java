/* Stand-in for an AppLovin SDK internal, under the name the app uses (see README): the members the app calls. */
package unnamed;

import java.util.Map;

/** A postback kept until sent. The stand-in's builder keeps nothing. */
public class PersistentPostbackRequest {
    static Builder builder() {
        return new Builder();
    }

    static class Builder {
        /** Url. */
        Builder a(String url) {
            return this;
        }

        /** Backup url. */
        Builder b(String url) {
            return this;
        }

        Builder a(Map parameters) {
            return this;
        }

        Builder b(Map<String, String> extraParameters) {
            return this;
        }

        Builder a(boolean option) {
            return this;
        }

        PersistentPostbackRequest a() {
            return new PersistentPostbackRequest();
        }
    }
}
