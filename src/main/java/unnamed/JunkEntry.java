package unnamed;

/**
 * An item of junk (BaseJunkInfo).
 */
public interface JunkEntry {
}
