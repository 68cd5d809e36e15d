/*
 * Fixed array of six video tracking event names, from start through complete, followed by
 * progress.
 */
package unnamed;

/**
 * Video tracking events.
 */
public class VideoTrackingEvents {
    public static final String[] EVENT_NAMES = new String[]{"start", "firstQuartile", "midpoint", "thirdQuartile", "complete", "progress"};
}
