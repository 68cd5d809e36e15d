/*
 * Single-method callback carrying the outcome of an ad config fetch and the delay before the next
 * fetch.
 */
package unnamed;

/** Told when the ad config was fetched (code 0) or not, with the time in ms until the next fetch. */
public interface NextLoadTimeListener {
    void onNextLoadTime(float time, int code);
}
