/*
 * Returns a new, unconfigured Gson on every call; nothing is cached.
 */
package unnamed;

import com.google.gson.Gson;

public class GsonProvider {
    public Gson getGson() {
        return new Gson();
    }
}
