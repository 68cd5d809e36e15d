/* Stand-in for an AppLovin SDK internal, under the name the app uses (see README): the members the app calls. */
package unnamed;

import com.applovin.impl.sdk.CoreSdk;

import org.json.JSONObject;

import java.util.Map;

/** A one-off postback. The stand-in's builder keeps nothing. */
public class PostbackRequest {
    static Builder builder(CoreSdk sdk) {
        return new Builder();
    }

    static class Builder {
        /** Url. */
        Builder d(String url) {
            return this;
        }

        /** Backup url. */
        Builder f(String url) {
            return this;
        }

        Builder b(Map parameters) {
            return this;
        }

        Builder b(JSONObject body) {
            return this;
        }

        Builder b(boolean option) {
            return this;
        }

        PostbackRequest b() {
            return new PostbackRequest();
        }
    }
}
