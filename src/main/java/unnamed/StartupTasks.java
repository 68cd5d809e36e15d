/*
 * run() is an empty hook: calling it has no effect.
 */
package unnamed;

/** The ad library's start-up tasks besides those of AdConfigManager.initialize: this app has none. */
public class StartupTasks {
    public static void run() {
    }
}
