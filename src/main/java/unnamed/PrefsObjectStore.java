/*
 * Serialises any object to a JSON string with a new Gson on each call, using Gson's default rules.
 */
package unnamed;

import com.google.gson.Gson;

/**
 * Objects as JSON text (Gson).
 */
public class PrefsObjectStore {
    public static String toJsonString(Object object) {
        return new Gson().toJson(object);
    }
}
