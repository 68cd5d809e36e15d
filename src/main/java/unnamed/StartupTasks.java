package unnamed;

/** The ad library's start-up tasks besides those of AdManager2.initialize: this app has none. */
public class StartupTasks {
    public static void run() {
    }
}
