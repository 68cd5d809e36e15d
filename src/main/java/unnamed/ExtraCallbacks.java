/*
 * A static, unsynchronized slot for a single listener, null until something assigns it.
 */
package unnamed;

/** Holds the listener that MyApp hands on; the listener has no callbacks. */
public class ExtraCallbacks {
    public interface Listener {
    }

    public static Listener listener;
}
