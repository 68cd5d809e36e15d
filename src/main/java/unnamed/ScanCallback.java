/*
 * Receives ScanTask's three results; ScanTask calls setPrivacyList, then setJunkList, then
 * setBoostCount.
 */
package unnamed;

import java.util.List;

/**
 * What ScanTask reports to ScanMainFragment. The lists are ArrayLists (ScanResultFragment puts
 * them in a Bundle); the calls may come from ScanTask's worker thread.
 */
public interface ScanCallback {
    void setBoostCount(int count);

    void setPrivacyList(List<String> list);

    void setJunkList(List<String> list, int clipItems);
}
