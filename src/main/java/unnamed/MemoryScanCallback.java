/*
 * Callback contract for a memory scan and clean: progress as a long, the process list found, and
 * then the start, finish or cancel of the clean.
 */
package unnamed;

import java.util.List;

/** What a memory scan reports: its progress, the running processes it found, and its clean. */
public interface MemoryScanCallback {
    void onProgress(long progress);

    void checkMemoryNotice(List<RunningProcessInfo> taskList);

    void onCleanStart();

    void onCleanFinish();

    void onCleanCancel();
}
