/*
 * Scan callback that acts only in checkMemoryNotice. It totals the memory of the reported
 * processes and, above a configurable threshold, flags a memory rescan and shows at most one
 * memory-clean notice per hour, counting pushes in preferences. The progress and clean callbacks
 * are empty.
 */
package unnamed;

import java.util.List;

import kiwi.myapplication.core.service.AlarmService;

public class MemoryCleanNoticeListener implements MemoryScanCallback {
    final AlarmService service;

    public MemoryCleanNoticeListener(AlarmService alarmService) {
        service = alarmService;
    }

    @Override
    public void onProgress(long progress) {
    }

    @Override
    public void checkMemoryNotice(List<RunningProcessInfo> taskList) {
        long usedMemory = 0;

        for (RunningProcessInfo info : taskList) {
            usedMemory = usedMemory + info.memorySize;
        }

        // The threshold preference is scaled by 1024 * 1024, so the default 300 compares against
        // 314,572,800.
        if (usedMemory > PrefUtils.getInt("memorycleannotice_threshold", 300) * 1024 * 1024) {
            // The rescan flag is only raised if more than three hours (10,800,000 ms) have passed
            // since scan_system_time, which ScanResultFragment writes when its clean button is
            // pressed.
            if (System.currentTimeMillis() - PrefUtils.getLong(AppContextHolder.getContext(), "scan_system_time") > 3 * 60 * 60 * 1000) {
                PrefUtils.putBoolean("memory_need_scan", true);
            }

            // The key preference holds the time of the last notice, which limits notices to one
            // per hour (3,600,000 ms).
            if (System.currentTimeMillis() - PrefUtils.getLong(AppContextHolder.getContext(), "key", 0L) > 60 * 60 * 1000) {
                PrefUtils.putLong(AppContextHolder.getContext(), "key", System.currentTimeMillis());
                AlarmService.showMemoryCleanNotice(service);

                int i = PrefUtils.getInt("memorycleannotice_push_day_current_times", 0);
                PrefUtils.putInt("memorycleannotice_push_day_current_times", i + 1);

                if (PrefUtils.getInt(AppContextHolder.getContext(), "memorycleannotice_priority") != 0) {
                    int j = PrefUtils.getInt("config_push_current_day_times", 0);
                    PrefUtils.putInt(AppContextHolder.getContext(), "config_push_current_day_times", j + 1);
                }
            }
        }
    }

    @Override
    public void onCleanStart() {
    }

    @Override
    public void onCleanFinish() {
    }

    @Override
    public void onCleanCancel() {
    }
}
