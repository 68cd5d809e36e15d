/*
 * Callbacks for a scan's start, for each item found and for each type finished, carrying the item
 * or type itself.
 */
package unnamed;

import kiwi.myapplication.model.manager.junk.type.BaseJunkInfo;
import kiwi.myapplication.model.manager.junk.type.JunkType;

/**
 * What a scan task reports, from its worker thread (app stats may come on other threads).
 */
public interface JunkScanListener {
    void onScanStart();

    void onJunkFound(BaseJunkInfo junk);

    void onTypeScanned(JunkType type);
}
