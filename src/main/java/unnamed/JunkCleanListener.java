/*
 * Callbacks a clean task uses to report its total, its progress by type and each finished type.
 */
package unnamed;

import kiwi.myapplication.model.manager.junk.type.JunkType;

/**
 * What a clean task reports from its worker thread.
 */
public interface JunkCleanListener {
    void onTotalSize(long totalSize);

    void onCleanProgress(JunkType type, long totalSize, long remainingSize);

    void onTypeCleaned(JunkType type);
}
