/*
 * getUrl always returns null, whatever state the app is in.
 */
package unnamed;

/** A url that replaces the config url given to AdConfigManager.initialize: this app sets none. */
public class ConfigUrlProvider {
    public static String getUrl() {
        return null;
    }
}
