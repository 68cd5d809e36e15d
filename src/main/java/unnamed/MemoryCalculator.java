/*
 * Asks ActivityManager for one process's memory info by pid and converts its total PSS from
 * kilobytes to bytes.
 */
package unnamed;

import android.app.ActivityManager;
import android.os.Debug;

/**
 * The memory a process holds: its total PSS, in bytes; 0 when it cannot be read.
 */
public class MemoryCalculator {

    public static long getMemorySize(ActivityManager am, RunningProcessInfo process) {
        if (am == null) {
            return 0;
        }
        Debug.MemoryInfo[] info = am.getProcessMemoryInfo(new int[] {process.pid});
        // 1024L makes the product a long, so 3,000,000 kB gives 3,072,000,000 bytes without int
        // overflow.
        return info == null || info.length == 0 || info[0] == null ? 0 : info[0].getTotalPss() * 1024L;
    }
}
