/*
 * Receives each event that Statistics forwards, as category, action and label strings.
 */
package unnamed;

public interface EventCallback {
    void onEvent(String category, String action, String label);
}
